/*
 * Turns a dashboard response into rows of the latest type results table: a delete on that table,
 * then one insert per task result of the parsed Dashboard. Each insert carries the same patient id
 * and the whole response body.
 */
package com.zenvoria.android.processor;

import android.content.ContentProviderOperation;

import com.zenvoria.android.dashboard.Dashboard;
import com.zenvoria.android.main.data.json.JacksonConfig;
import com.zenvoria.android.provider.TherapyContract;
import com.zenvoria.android.util.LoggingUtils;
import com.zenvoria.android.webservice.Executor;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;

import timber.log.Timber;

public class ClinicianMiddleRowProcessor extends LegacyProcessor {

    /**
     * Holds the Dashboard from the most recent parse; each call overwrites it.
     */
    Dashboard dashBoard;

    public ClinicianMiddleRowProcessor() {
        super("com.zenvoria.android.main.provider");
    }

    private static Timber.Tree logger() {
        return LoggingUtils.logger(ClinicianMiddleRowProcessor.class);
    }

    @Override
    public ArrayList<ContentProviderOperation> parse(Executor executor) throws IOException, JSONException {

        final String json = executor.httpEntityContent;

        final ArrayList<ContentProviderOperation> operationList = new ArrayList<>();

        // Queued first so it precedes the inserts in the batch; three task results give one delete
        // then three identical inserts.
        operationList.add(ContentProviderOperation.newDelete(TherapyContract.LatestTypeResultsList.CONTENT_URI).build());

        if(null!=json){

            // Jackson mapping errors are IOExceptions, which parseAndApply wraps in
            // ProcessorException.
            dashBoard =
                    JacksonConfig.MAPPER.readValue(json, Dashboard.class);


            // An empty task result list leaves only the delete in the batch.
            for(int i = 0;i<dashBoard.getTaskResults().size();i++){
                final ContentProviderOperation.Builder builder = ContentProviderOperation
                        .newInsert(TherapyContract.LatestTypeResultsList.CONTENT_URI);

                builder.withValue("id", dashBoard.getPatientId());
                builder.withValue("json", json);

                operationList.add(builder.build());
            }
            logger().v("dashboard", dashBoard.getPatientId());
        }
        return operationList;
    }
}
