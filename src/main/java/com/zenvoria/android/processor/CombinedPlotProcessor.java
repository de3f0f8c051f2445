/*
 * Replaces the scores table with the parsed response: a delete on that table, then one insert per
 * array entry. Each insert holds the whole body plus that entry's date, accuracy and cumulative
 * accuracy.
 */
package com.zenvoria.android.processor;

import android.content.ContentProviderOperation;

import com.zenvoria.android.dashboard.Scores;
import com.zenvoria.android.main.data.json.JacksonConfig;
import com.zenvoria.android.provider.TherapyContract;
import com.zenvoria.android.webservice.Executor;
import com.fasterxml.jackson.core.type.TypeReference;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class CombinedPlotProcessor extends LegacyProcessor {

    /**
     * Package-private, so only code in this package, such as the factory, can create it.
     */
    CombinedPlotProcessor() {
        super("com.zenvoria.android.main.provider");
    }
    @Override
    public ArrayList<ContentProviderOperation> parse(Executor executor) throws IOException, JSONException {
        final String json = executor.httpEntityContent;

        final ArrayList<ContentProviderOperation> operationList = new ArrayList<>();

        operationList.add(ContentProviderOperation.newDelete(TherapyContract.ScoresList.CONTENT_URI).build());

        if(json!=null){

            // The anonymous subclass keeps the List<Scores> type at runtime so Jackson builds
            // Scores objects instead of maps.
            final TypeReference<List<Scores>> map = new TypeReference<List<Scores>>() {};
            List<Scores> scoresMapList = JacksonConfig.MAPPER.readValue(json, map);


            // Two array entries give one delete and two inserts; an empty array leaves just the
            // delete.
            for(int i = 0;i<scoresMapList.size();i++){
                final ContentProviderOperation.Builder builder = ContentProviderOperation
                        .newInsert(TherapyContract.ScoresList.CONTENT_URI);
                builder.withValue("json", json);
                builder.withValue("date", scoresMapList.get(i).getDate());
                builder.withValue("accuracy", scoresMapList.get(i).getAccuracy());
                builder.withValue("cummulativeAccuracy", scoresMapList.get(i).getCumulativeAccuracy());
                operationList.add(builder.build());
            }
        }
        return operationList;
    }
}
