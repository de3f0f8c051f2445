/*
 * Uses the same drag tiles as SequenceDragFragment; newInstance stores the sequence's words in its
 * arguments through the shared withWords.
 */
package com.zenvoria.android.fragments

import com.zenvoria.android.share.taskdata.cognitive.SequencingTaskData

/** The drag tiles of an order-by-concept task. */
class OrderWordByConceptDragFragment : SequenceDragFragment() {
    companion object {
        fun newInstance(data: SequencingTaskData): OrderWordByConceptDragFragment = withWords(OrderWordByConceptDragFragment(), data)
    }
}
