/*
 * Replaces the stored homework task data with the raw response body. It queues a delete of all
 * homework rows, then one insert that keeps the unparsed JSON in the json column.
 */
package com.zenvoria.android.processor;

import android.content.ContentProviderOperation;

import com.zenvoria.android.provider.TherapyContract;
import com.zenvoria.android.webservice.Executor;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;

public class TasksHomeworkProcessor extends LegacyProcessor {

	public TasksHomeworkProcessor() {
		super("com.zenvoria.android.main.provider");
	}
	@Override
	public ArrayList<ContentProviderOperation> parse(Executor executor)
			throws IOException, JSONException {
		String json = executor.httpEntityContent;

		ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();

		operations.add(ContentProviderOperation.newDelete(
				TherapyContract.TaskHomework.CONTENT_URI).build());

		// The delete stays first so it runs before the insert. Without a body only the delete is
		// returned, which leaves the table empty.
		if(json !=null) {
			ContentProviderOperation.Builder builder = ContentProviderOperation
					.newInsert(TherapyContract.TaskHomework.CONTENT_URI);
			builder.withValue("json",json);
			operations.add(builder.build());
		}
		return operations;
	}
}
