/*
 * Carries exactly the NamingPictureTaskData fields under a separate type.
 */
package com.zenvoria.android.share.taskdata.speaking;

import com.zenvoria.android.share.taskdata.naming.NamingPictureTaskData;

public class PictureDescriptionTaskData extends NamingPictureTaskData {
}
