/*
 * Checks the reports screen opened from the home. It seeds results for two task ids on two days of
 * the current month. It then reads the summary accuracy, the calendar's day cells and their pop-up
 * details, and the progress-note tab's text. These views fill in asynchronously, so each figure is
 * waited for rather than read once.
 */
package com.zenvoria.android.homescreen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.android.material.tabs.TabLayout;
import com.zenvoria.android.advancedmode.reports.ReportsActivity;
import com.zenvoria.android.main.R;
import com.zenvoria.android.main.features.user.LoggedInClusterTest;
import com.zenvoria.stubserver.StubServer;
import java.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A9: the home's reports button opens the summary and progress-note tabs with the patient's figures, each day's its own. */
@RunWith(RobolectricTestRunner.class)
public class ReportsClusterTest extends LoggedInClusterTest {
  @Test
  public void reportsOpenWithBothTabs() throws Exception {
    ObjectNode p = StubServer.shared().addPatient("reports@example.com", "pw");
    // Days 3 and 4 of the current month, so both fall in the same month.
    LocalDate third = LocalDate.now().withDayOfMonth(3), fourth = third.plusDays(1);
    ObjectNode results = p.putObject("results");
    // Task 7 has two results on day 3, of 600 and 300 seconds, and task 8 has one on day 4, of 150
    // seconds; the accuracies are 1.0, 0.0 and 0.5.
    results.putArray("7").addObject().put("accuracy", 1.0).put("date", third.toString()).put("seconds", 600);
    results.withArray("7").addObject().put("accuracy", 0.0).put("date", third.toString()).put("seconds", 300);
    results.putArray("8").addObject().put("accuracy", 0.5).put("date", fourth.toString()).put("seconds", 150);
    p.withArray("days").add(third.toString()).add(fourth.toString());
    logIn(p);
    PatientHomeActivity home = ChangePasswordClusterTest.home();
    while (shadowOf(home).getNextStartedActivity() != null) ;
    home.findViewById(R.id.reportsToolbarButton).performClick();
    ReportsActivity reports = Robolectric.buildActivity(ReportsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    TabLayout tabs = reports.findViewById(R.id.tabLayout);
    assertEquals(2, tabs.getTabCount());
    assertEquals("Progress note", tabs.getTabAt(1).getText().toString());
    TextView accuracy = reports.findViewById(R.id.summaryAccuracyText);
    // The three accuracies average to (1.0 + 0.0 + 0.5) / 3 = 0.5, shown as 50%.
    waitFor(() -> "50%".equals(accuracy.getText().toString()));
    ViewGroup days = reports.findViewById(R.id.calendarDays);
    waitFor(() -> days.getChildCount() == 2);
    // Day 3 totals 900 seconds, shown as 15 minutes; day 4 has 150 seconds, shown as 2 minutes, so
    // the minutes are whole ones rounded down.
    String[][] figures = {{third.format(java.time.format.DateTimeFormatter.ofPattern("d/M/yyyy")), "2 tasks completed", "15 minutes"},
        {fourth.format(java.time.format.DateTimeFormatter.ofPattern("d/M/yyyy")), "1 tasks completed", "2 minutes"}};
    for (int i = 0; i < 2; i++) {
      days.getChildAt(i).performClick();
      // Each click opens a pop-up, and the latest one holds that day's details.
      android.view.View detail = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
      int[] ids = {R.id.titleTextView, R.id.itemsCountInfoTextView, R.id.timeInfoTextView};
      for (int j = 0; j < 3; j++) assertEquals(figures[i][j], ((TextView) detail.findViewById(ids[j])).getText().toString());
    }
    tabs.getTabAt(1).select();
    // The progress note sits in a child fragment of the first fragment; the wait ends once a
    // TextView view there shows all three tasks at 50% accuracy.
    waitFor(() -> reports.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().stream()
        .anyMatch(f -> f.getView() instanceof TextView && "3 tasks completed, 50% accuracy".equals(((TextView) f.getView()).getText().toString())));
  }
}
