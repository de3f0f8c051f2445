/*
 * Classifies numeric task type ids into exercise kinds through the companion ByTaskTypeId, so
 * callers write Mappings.isWordCopy(id) without an instance. Each check builds a fixed IntArray
 * and tests membership, and the Full variants OR a base check with its completion or sibling
 * check. isSelfAssessment uses a threshold instead of a list. No id appears in more than one array
 * and none exceeds 1000, so an id matches at most one non-Full check.
 */
package com.zenvoria.android.util

class Mappings {
    companion object ByTaskTypeId {
        /**
         * These are "Picture spelling" tasks
         */
        fun isPictureSpelling(taskId: Int): Boolean {
            // A new array is allocated on every call, and contains scans its few values linearly.
            return intArrayOf(242, 188, 161, 6).contains(taskId)
        }

        /**
         * These are "Picture spelling completion" tasks
         */
        fun isPictureSpellingCompletion(taskId: Int): Boolean {
            return intArrayOf(234, 173, 28).contains(taskId)
        }

        /**
         * These are "Picture spelling" tasks, including the completion ones
         */
        fun isPictureSpellingFull(taskId: Int): Boolean {
            // True for any of seven ids across both arrays; for example, 173 matches through the
            // completion list.
            return isPictureSpelling(taskId) || isPictureSpellingCompletion(taskId)
        }

        fun isWordSpelling(taskId: Int): Boolean {
            return intArrayOf(231, 169, 7).contains(taskId)
        }

        fun isWordSpellingCompletion(taskId: Int): Boolean {
            return intArrayOf(235, 174, 29).contains(taskId)
        }

        /**
         * Covers six ids: 231, 169 and 7 plus 235, 174 and 29.
         */
        fun isWordSpellingFull(taskId: Int): Boolean {
            return isWordSpelling(taskId) || isWordSpellingCompletion(taskId)
        }

        /**
         * Joins spoken and written comprehension, six ids in total.
         */
        fun isWordComprehensionFull(taskId: Int): Boolean {
            return isSpokenWordComprehension(taskId) || isWrittenWordComprehension(taskId)
        }

        fun isSpokenWordComprehension(taskId: Int): Boolean {
            return intArrayOf(238, 178, 42).contains(taskId)
        }

        fun isWrittenWordComprehension(taskId: Int): Boolean {
            // 177 - written
            return intArrayOf(256, 177, 41).contains(taskId)
        }

        fun isWordOrdering(taskId: Int): Boolean {
            return intArrayOf(206, 20).contains(taskId)
        }

        fun isNumberPattern(taskId: Int): Boolean {
            return intArrayOf(210, 45).contains(taskId)
        }

        fun isPictureMatching(taskId: Int): Boolean {
            return intArrayOf(207, 24).contains(taskId)
        }

        fun isSentenceCompletionTask(taskId: Int): Boolean {
            // Four ids with no Full counterpart; the spoken form is the separate
            // isSpokenSentenceCompletionTask and is not included here.
            return intArrayOf(208, 34, 209, 35).contains(taskId)
        }

        fun isSpokenSentenceCompletionTask(taskId: Int): Boolean {
            return intArrayOf(246, 193, 247, 194).contains(taskId)
        }

        fun isWrittenCueMinimalPair(taskId: Int): Boolean {
            return intArrayOf(138, 62).contains(taskId)
        }

        fun isWordCopy(taskId: Int): Boolean {
            return intArrayOf(232, 170, 8).contains(taskId)
        }

        fun isWordCopyCompletion(taskId: Int): Boolean {
            return intArrayOf(236, 175, 30).contains(taskId)
        }

        fun isWordCopyFull(taskId: Int): Boolean {
            return isWordCopy(taskId) || isWordCopyCompletion(taskId)
        }

        fun isPhoneme(taskId: Int): Boolean {
            return intArrayOf(239, 179, 120, 1).contains(taskId)
        }

        fun isRhyming(taskId: Int): Boolean {
            return intArrayOf(240, 180, 121, 2).contains(taskId)
        }

        fun isSpokenRhyming(taskId: Int): Boolean {
            // Kept apart from isRhyming; none of its five ids overlap that list.
            return intArrayOf(202, 184, 126, 101, 39).contains(taskId)
        }

        fun isSyllable(taskId: Int): Boolean {
            return intArrayOf(241, 181, 122, 3).contains(taskId)
        }

        fun isSorting(taskId: Int): Boolean {
            return intArrayOf(249, 197, 182, 123, 4).contains(taskId)
        }

        fun isFeature(taskId: Int): Boolean {
            return intArrayOf(251, 200, 190, 124, 5).contains(taskId)
        }

        /**
         * Despite the Full suffix, this is one array of five ids and not a combination of other
         * checks.
         */
        fun isVoiceMailFull(taskId: Int): Boolean {
            return intArrayOf(166, 105, 33, 167, 115).contains(taskId)
        }

        fun isShortStory(taskId: Int): Boolean {
            // Matches only 165.
            return intArrayOf(165).contains(taskId)
        }

        fun isSelfAssessment(taskId: Int): Boolean {
            // A threshold, not a list: 1001 and above count and 1000 does not.
            return taskId > 1000
        }
    }
}
