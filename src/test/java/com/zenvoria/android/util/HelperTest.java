/*
 * Spot-checks Helper's task-type tests on single type ids, and that getLevelItems returns the
 * list's TasksHierarchy with the given number by identity, or null when none matches.
 */
package com.zenvoria.android.util;

import static org.junit.Assert.*;

import com.zenvoria.android.dashboard.TasksHierarchy;

import java.util.Arrays;

import org.junit.Test;

public class HelperTest {
  @Test
  public void classifiesTaskTypesAndFindsTheirSeries() {
    assertTrue(Helper.isWrittenTask(231));
    assertFalse(Helper.isWrittenTask(1));
    assertTrue(Mappings.ByTaskTypeId.isRhyming(180));
    TasksHierarchy b = new TasksHierarchy(7);
    assertSame(b, Helper.getLevelItems(7, Arrays.asList(new TasksHierarchy(3), b)));
    assertNull(Helper.getLevelItems(9, Arrays.asList(b)));
  }
}
