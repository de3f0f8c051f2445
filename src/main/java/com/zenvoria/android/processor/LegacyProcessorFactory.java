/*
 * Maps an integer response action code to a fresh processor instance, with several codes sharing
 * one processor type and any other code rejected.
 */
package com.zenvoria.android.processor;

public class LegacyProcessorFactory {
    public static LegacyProcessor createProcessor(final int respocnseAction)
            throws UnsupportedOperationException {
        // A new instance per call keeps processor state, such as the response field and any parsed
        // Dashboard, separate for each request.
        switch (respocnseAction) {
            case 100:
                return new DashboardProcessor();
            case 401:
                return new TaskTypeTableProcessor();

            case 203:
                return new ComplianceProcessor();

            case 204:
                return new CombinedPlotProcessor();

            case 206:
                return new TaskScoreProcessor();

            // Codes 211, 212 and 402 all fall through to the same return.
            case 211:
            case 212:
            case 402:
                return new TaskSessionProcessor();

            case 215:
                return new SessionProcessor();

            case 207:
            case 209:
                return new TasksHomeworkProcessor();

            case 205:
            case 213:
                return new TasksProcessor();

            case 200:
                return new PatientListProcessor();

            case 201:
                return new PatientImagePathProcessor();

            case 202:
                return new ClinicianMiddleRowProcessor();

            case 210:
                return new HelpOverlayProcessor();

            case 217:
                return new BaselineProcessor();

            case 233:
                return new BeforeAndAfterReportProcessor();

            // For example, 999 throws an UnsupportedOperationException whose message ends with
            // 999.
            default:
                throw new UnsupportedOperationException(
                        "No processor was found to match the requested URI. "
                                + respocnseAction);
        }
    }
}
