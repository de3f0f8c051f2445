/*
 * Turns a JSON array of user objects from the response body into insert operations for the
 * patients table, one per user. Jackson maps the body to WebServiceUser objects, and each object's
 * fields are copied into one row's values. No delete is queued first, so the list holds inserts
 * only.
 */
package com.zenvoria.android.processor;

import android.content.ContentProviderOperation;

import com.zenvoria.android.main.data.json.JacksonConfig;
import com.zenvoria.android.provider.TherapyContract;
import com.zenvoria.android.webservice.Executor;
import com.zenvoria.android.webservice.WebServiceUser;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;

public class PatientListProcessor extends LegacyProcessor {
	/**
	 * Holds the array from the most recent parse call, replaced on each call.
	 */
	WebServiceUser[] user;

	public PatientListProcessor() {
		super("com.zenvoria.android.main.provider");
	}
	@Override
	public ArrayList<ContentProviderOperation> parse(final Executor executor)
			throws IOException, JSONException {
		
		String json = executor.httpEntityContent;
		ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();

		if (json != null) {
			
			user = JacksonConfig.MAPPER.readValue(
					json,
					WebServiceUser[].class);

			for (WebServiceUser s : user) {
				ContentProviderOperation.Builder builder = ContentProviderOperation
						.newInsert(TherapyContract.Patients.CONTENT_URI);
				builder.withValue("id", s.id);
				builder.withValue("username", s.username);
				builder.withValue("firstName", s.firstName);
				builder.withValue("lastName", s.lastName);
				builder.withValue("email", s.email);
				builder.withValue("type", s.type);
				builder.withValue("accessToken", s.accessToken);
				builder.withValue("isDemo", s.isDemo);
				operations.add(builder.build());
			}

		}

		// A null body gives an empty list, and "[]" also gives an empty list.
		return operations;
	}

}
