/*
 * Replaces the task type data with the raw response body. It logs the body, queues a delete of all
 * task type rows, and then adds one insert holding the full JSON string when a body exists.
 */
package com.zenvoria.android.processor;

import android.content.ContentProviderOperation;

import com.zenvoria.android.provider.TherapyContract;
import com.zenvoria.android.util.LoggingUtils;
import com.zenvoria.android.webservice.Executor;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;

import timber.log.Timber;

public class TaskTypeTableProcessor extends LegacyProcessor  {

	public TaskTypeTableProcessor() {
		super("com.zenvoria.android.main.provider");
	}
	/**
	 * Fetches a logger tagged with this class through LoggingUtils on every call rather than
	 * keeping one in a field.
	 */
	private static Timber.Tree logger() {
		return LoggingUtils.logger(TaskTypeTableProcessor.class);
	}

	@Override
	public ArrayList<ContentProviderOperation> parse(Executor executor)
			throws IOException, JSONException {
		String json = executor.httpEntityContent;
		// The whole body is logged at verbose level. A null body is logged as the text "null"
		// because of string concatenation.
		logger().v("processing JSON " + json);

		ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();

		operations.add(ContentProviderOperation.newDelete(
				TherapyContract.TaskTypes.CONTENT_URI).build());

		// Avoid crash when server returns null
		if (json!=null) {
			ContentProviderOperation.Builder builder = ContentProviderOperation
					.newInsert(TherapyContract.TaskTypes.CONTENT_URI);
			builder.withValue("json",json);
			operations.add(builder.build());
		}

		return operations;
	}

}
