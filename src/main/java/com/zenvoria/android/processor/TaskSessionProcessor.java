/*
 * Replaces the stored session data with the raw response body. It queues a delete of all session
 * rows and, when a body exists, one insert that holds the whole JSON string in the json column.
 */
package com.zenvoria.android.processor;

import android.content.ContentProviderOperation;

import com.zenvoria.android.provider.TherapyContract;
import com.zenvoria.android.webservice.Executor;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;

public class TaskSessionProcessor extends LegacyProcessor {

	public TaskSessionProcessor() {
		super("com.zenvoria.android.main.provider");
	}
	@Override
	public ArrayList<ContentProviderOperation> parse(final Executor executor)
			throws IOException, JSONException {
		String json = executor.httpEntityContent;

		ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();

		// First delete old data
		operations.add(ContentProviderOperation.newDelete(
				TherapyContract.Session.CONTENT_URI).build());

		// The insert comes after the delete in the list, so the fresh row survives when the batch
		// runs in order. A null body clears the table.
		if(json !=null) {
			// Write new data
			ContentProviderOperation.Builder builder = ContentProviderOperation
					.newInsert(TherapyContract.Session.CONTENT_URI);
			builder.withValue("json",json);
			operations.add(builder.build());
		}
		return operations;
	}

}
