/*
 * Replaces the type baseline data with the raw response body. A delete of all type baseline rows
 * is queued and, when a body exists, an insert that stores the unparsed JSON in the scorejson
 * column.
 */
package com.zenvoria.android.processor;

import android.content.ContentProviderOperation;

import com.zenvoria.android.provider.TherapyContract;
import com.zenvoria.android.webservice.Executor;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;

public class TaskScoreProcessor extends LegacyProcessor {

	public TaskScoreProcessor() {
		super("com.zenvoria.android.main.provider");
	}
	@Override
	public ArrayList<ContentProviderOperation> parse(Executor executor)
			throws IOException, JSONException {
		
		String json = executor.httpEntityContent;

		ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();

		// First delete old data
		operations.add(ContentProviderOperation.newDelete(
				TherapyContract.TypeBaseline.CONTENT_URI).build());

		// The delete stays ahead of the insert so that, applied in list order, it cannot remove
		// the new row. A null body leaves the table cleared.
		if(json !=null) {
			ContentProviderOperation.Builder builder = ContentProviderOperation
					.newInsert(TherapyContract.TypeBaseline.CONTENT_URI);
			builder.withValue("scorejson",json);
			operations.add(builder.build());
		}

		return operations;
	}
}
