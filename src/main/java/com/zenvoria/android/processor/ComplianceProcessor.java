/*
 * Replaces the compliance table with the parsed response: a delete on that table, then one insert
 * per Compliance entry in the JSON array. Each insert holds the whole body plus that entry's date,
 * duration and completed task count.
 */
package com.zenvoria.android.processor;

import android.content.ContentProviderOperation;

import com.zenvoria.android.dashboard.Compliance;
import com.zenvoria.android.main.data.json.JacksonConfig;
import com.zenvoria.android.provider.TherapyContract;
import com.zenvoria.android.webservice.Executor;
import com.fasterxml.jackson.core.type.TypeReference;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class ComplianceProcessor extends LegacyProcessor {
    public ComplianceProcessor() {
        super("com.zenvoria.android.main.provider");
    }

    @Override
    public ArrayList<ContentProviderOperation> parse(Executor executor) throws IOException, JSONException {

        final String json = executor.httpEntityContent;

        final ArrayList<ContentProviderOperation> operationList = new ArrayList<>();

        // Queued before any insert, so within the one batch applied by parseAndApply the delete
        // cannot remove the rows added here.
        operationList.add(ContentProviderOperation.newDelete(TherapyContract.ComplianceList.CONTENT_URI).build());

        if(json!=null){

            final TypeReference<List<Compliance>> map = new TypeReference<List<Compliance>>() {};
            // Jackson mapping errors are IOExceptions, which parseAndApply wraps in
            // ProcessorException.
            List<Compliance> compliances = JacksonConfig.MAPPER.readValue(json, map);

            // Three entries give one delete followed by three inserts; an empty array yields only
            // the delete.
            for(int i = 0;i<compliances.size();i++){
                final ContentProviderOperation.Builder builder = ContentProviderOperation
                        .newInsert(TherapyContract.ComplianceList.CONTENT_URI);
                builder.withValue("json", json);
                builder.withValue("date", compliances.get(i).getDate());
                builder.withValue("duration", compliances.get(i).getDuration());
                builder.withValue("completedTaskCount", compliances.get(i).getCompletedTaskCount());
                operationList.add(builder.build());
            }
        }
        return operationList;
    }
}
