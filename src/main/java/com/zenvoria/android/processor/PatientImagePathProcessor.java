/*
 * Rebuilds the patients table from a JSON object whose values are patients. It queues a delete on
 * that table, parses the body into a map of Patient values, and adds one insert per patient
 * holding its id, username and image path. The map keys are discarded.
 */
package com.zenvoria.android.processor;

import android.content.ContentProviderOperation;

import com.zenvoria.android.dashboard.Patient;
import com.zenvoria.android.main.data.json.JacksonConfig;
import com.zenvoria.android.provider.TherapyContract;
import com.zenvoria.android.util.LoggingUtils;
import com.zenvoria.android.webservice.Executor;
import com.fasterxml.jackson.core.type.TypeReference;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import timber.log.Timber;

public class PatientImagePathProcessor extends LegacyProcessor {
    public PatientImagePathProcessor() {
        super("com.zenvoria.android.main.provider");
    }

    private static Timber.Tree logger() {
        return LoggingUtils.logger(PatientImagePathProcessor.class);
    }

    @Override
    public ArrayList<ContentProviderOperation> parse(Executor executor) throws IOException, JSONException {
        final String json = executor.httpEntityContent;

        final ArrayList<ContentProviderOperation> operationList = new ArrayList<>();

        operationList.add(ContentProviderOperation.newDelete(TherapyContract.PatientsList.CONTENT_URI).build());


        if(json!=null){

            logger().v(getClass().getSimpleName(), json);

            final TypeReference<Map<String, Patient>> map = new TypeReference<Map<String, Patient>>() {};
            Map<String, Patient> patients = JacksonConfig.MAPPER.readValue(json, map);


            // Jackson returns null when the body is the JSON literal null; the batch then holds
            // only the delete.
            if(null!=patients){
                // Copies the values into a list for indexed access; its size equals the map's, so
                // the loop bound matches. Insert order follows the map's iteration order.
                List<Patient> patientList = new ArrayList<>(patients.values());


                // An object with two patient entries gives one delete then two inserts.
                for(int i = 0;i<patients.size();i++){
                    final ContentProviderOperation.Builder builder = ContentProviderOperation
                            .newInsert(TherapyContract.PatientsList.CONTENT_URI);
                    builder.withValue("id", patientList.get(i).getId());
                    builder.withValue("username", patientList.get(i).getUsername());
                    builder.withValue("imagePath", patientList.get(i).getImagePath());
                    operationList.add(builder.build());
                }
            }
        }
        return operationList;
    }
}
