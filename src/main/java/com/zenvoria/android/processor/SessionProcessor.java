/*
 * Replaces the stored user settings with the raw response body. It queues a delete of every user
 * settings row, then, when a body exists, one insert that keeps the whole JSON string in the json
 * column.
 */
package com.zenvoria.android.processor;

import android.content.ContentProviderOperation;

import com.zenvoria.android.provider.TherapyContract;
import com.zenvoria.android.webservice.Executor;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;

public class SessionProcessor extends LegacyProcessor {

	public SessionProcessor() {
		super("com.zenvoria.android.main.provider");
	}
	@Override
	public ArrayList<ContentProviderOperation> parse(final Executor executor)
			throws IOException, JSONException {
		String json = executor.httpEntityContent;

		ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();

		// First delete old data
		operations.add(ContentProviderOperation.newDelete(
				TherapyContract.UserSettings.CONTENT_URI).build());
		
		// With a null body only the delete remains, so the table ends up empty.
		if(json !=null) {
			// Write new data
			ContentProviderOperation.Builder builder = ContentProviderOperation
					.newInsert(TherapyContract.UserSettings.CONTENT_URI);
			builder.withValue("json",json);
			operations.add(builder.build());
		}

		return operations;
	}
}
