/*
 * Clears the session only after user.deleteAccount succeeds; a throw skips it.
 */
package uni.UNI19BCB29

import io.dcloud.uts._uO
import io.dcloud.uts.await

suspend fun requestAccountDeletion() {
  await(authorizedRequest("user.deleteAccount", _uO(), ""));
  clearAuthSession()
}
