/*
 * Queues one insert of the raw response body into the before-and-after report table under the json
 * column, with no delete beforehand.
 */
package com.zenvoria.android.processor;

import android.content.ContentProviderOperation;

import com.zenvoria.android.provider.TherapyContract;
import com.zenvoria.android.webservice.Executor;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;

public class BeforeAndAfterReportProcessor extends LegacyProcessor{
    public BeforeAndAfterReportProcessor() {
        super("com.zenvoria.android.main.provider");
    }

    @Override
    public ArrayList<ContentProviderOperation> parse(Executor executor)
            throws IOException, JSONException {
        final String json = executor.httpEntityContent;

        final ArrayList<ContentProviderOperation> batch = new ArrayList<>();

        // parseAndApply rejects null or empty content before calling parse, so a null here only
        // arises on a direct call and yields an empty batch.
        if(json!=null){
            final ContentProviderOperation.Builder builder = ContentProviderOperation
                    .newInsert(TherapyContract.BeforeAndAfterReport.CONTENT_URI);
            builder.withValue("json",json);
            batch.add(builder.build());
        }
        return batch;
    }
}
