/*
 * Keeps the help overlay content as the raw response body: a delete on the help table followed by
 * one insert of the body under the json column.
 */
package com.zenvoria.android.processor;

import android.content.ContentProviderOperation;

import com.zenvoria.android.provider.TherapyContract;
import com.zenvoria.android.webservice.Executor;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;

public class HelpOverlayProcessor extends LegacyProcessor {

    public HelpOverlayProcessor() {
        super("com.zenvoria.android.main.provider");
    }

    @Override
    public ArrayList<ContentProviderOperation> parse(Executor executor) throws IOException, JSONException {
        final String json = executor.httpEntityContent;

        final ArrayList<ContentProviderOperation> batch = new ArrayList<>();

        // Added before the insert so the batch applies them in that order and the delete cannot
        // remove the new row.
        batch.add(ContentProviderOperation.newDelete(TherapyContract
                .Help.CONTENT_URI).build());

        if(json!=null){
            final ContentProviderOperation.Builder builder = ContentProviderOperation
                    .newInsert(TherapyContract.Help.CONTENT_URI);
            builder.withValue("json",json);
            batch.add(builder.build());
        }

        return batch;
    }
}
