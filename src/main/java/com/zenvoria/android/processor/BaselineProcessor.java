/*
 * Processor for the main provider authority whose parse produces no content provider operations.
 */
package com.zenvoria.android.processor;

import android.content.ContentProviderOperation;

import com.zenvoria.android.webservice.Executor;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;

public class BaselineProcessor extends LegacyProcessor {
    public BaselineProcessor() {
        super("com.zenvoria.android.main.provider");
    }

    @Override
    public ArrayList<ContentProviderOperation> parse(Executor executor) throws IOException, JSONException {
        // Returning null makes parseAndApply skip applyBatch entirely.
        return null;
    }
}
