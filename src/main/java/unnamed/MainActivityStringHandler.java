/*
 * Adapts a Kotlin one-argument function into a call to MainActivity.handleResult. It casts the
 * argument to String and returns null as its result.
 */
package unnamed;

import com.syvetor.main.MainActivity;

import kotlin.jvm.functions.Function1;

public final class MainActivityStringHandler implements Function1 {
   public final MainActivity activity;

   public MainActivityStringHandler(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object value) {
      activity.handleResult((String) value);
      return null;
   }
}
