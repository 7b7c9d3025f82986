// Stand-in for the Rpc retry's success continuation: a reply that still names "google.messenger" gives null,
// any other reply is the result.
package g3;

import android.os.Bundle;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class d_2 implements SuccessContinuation {
  public static final d_2 x = new d_2();

  @Override
  public Task then(Object result) {
    Bundle bundle = (Bundle) result;
    return Tasks.forResult(bundle != null && bundle.containsKey("google.messenger") ? null : bundle);
  }
}
