/*
 * Writes rows through the database's generated query objects and reads them back. This covers the
 * homework and schedule tables and the dashboard query that selects one row per patient and
 * dashboard type. The checks rely on equals() of the row types, so every column has to survive the
 * round trip.
 */
package com.zenvoria.android.main.features;

import static org.junit.Assert.assertEquals;

import com.zenvoria.android.main.Database;
import com.zenvoria.android.main.app.GlobalData;
import com.zenvoria.android.main.data.network.values.DashboardType;
import com.zenvoria.android.main.data.network.values.ServiceDashboard;
import com.zenvoria.android.main.features.dashboard.DashboardQueries;
import com.zenvoria.android.main.features.dashboard.Dashboards;
import com.zenvoria.android.main.features.tasktypes.Homework;
import com.zenvoria.android.main.features.tasktypes.Schedule;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CachesTest {
  @Test
  public void writeThenReadBack() {
    Database db = GlobalData.INSTANCE.getDatabaseInstance();
    // Homework rows built from the same three values are expected to compare equal to the row read
    // back.
    db.getHomeworkQueries().insert_homework(true, "h1", "p1");
    assertEquals(Collections.singletonList(new Homework(true, "h1", "p1")), db.getHomeworkQueries().all_homework().executeAsList());
    // The null argument checks that a nullable column comes back as null.
    db.getScheduleQueries().insert_scheduled_task("Naming", 5, 1L, 2L, 10, null, 3);
    assertEquals(Collections.singletonList(new Schedule("Naming", 5, 1L, 2L, 10, null, 3)), db.getScheduleQueries().all_schedule().executeAsList());
    DashboardQueries q = db.getDashboardQueries();
    Dashboards newest = new Dashboards(2L, 7L, DashboardType.PATIENT, 200L, new ServiceDashboard(true));
    // The rows go in out of order: the expected one first, then an older PATIENT row for the same
    // patient, then a CLINICIAN row for that patient with the largest value, 300L.
    q.insert_update_dashboards(newest);
    q.insert_update_dashboards(new Dashboards(1L, 7L, DashboardType.PATIENT, 100L, null));
    q.insert_update_dashboards(new Dashboards(3L, 7L, DashboardType.CLINICIAN, 300L, null));
    // Of the two PATIENT rows for patient 7 (100L and 200L), the test expects the 200L row; the
    // 300L CLINICIAN row must be left out by type. executeAsOne also requires exactly one row
    // back.
    assertEquals(newest, q.most_recent_dashboard_for_patient(7L, DashboardType.PATIENT).executeAsOne());
  }
}
