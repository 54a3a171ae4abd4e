package unnamed;

import com.syvetor.main.MainActivity;

public final class MainActivityStringHandler implements Callback2 {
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
