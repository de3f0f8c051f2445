/*
 * Replaces the stored task type hierarchy with the raw response body. It queues a delete of every
 * hierarchy row and then, when a body exists, a single insert carrying the whole JSON string.
 */
package com.zenvoria.android.processor;

import android.content.ContentProviderOperation;

import com.zenvoria.android.provider.TherapyContract;
import com.zenvoria.android.webservice.Executor;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;

public class TasksProcessor extends LegacyProcessor {
	public TasksProcessor() {
		super("com.zenvoria.android.main.provider");
	}
	@Override
	public ArrayList<ContentProviderOperation> parse(Executor executor)
			throws IOException, JSONException {
		String json = executor.httpEntityContent;

		ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();

		// First delete old data
		operations.add(ContentProviderOperation.newDelete(
				TherapyContract.TaskTypeHierarchy.CONTENT_URI).build());

		// Ordering the insert after the delete keeps the new row when the batch is applied in
		// sequence. A null body only clears the table.
		if(json != null) {
			ContentProviderOperation.Builder builder = ContentProviderOperation
					.newInsert(TherapyContract.TaskTypeHierarchy.CONTENT_URI);
			builder.withValue("json",json);
			operations.add(builder.build());
		}

		return operations;
    }
}
