/*
 * Attaches an androidx LifecycleObserver to an activity's lifecycle and later detaches it. bind
 * chooses a binder by activity type. A FragmentActivity is observed directly through its own
 * Lifecycle. A plain Activity instead gets a LifecycleFragment added under a fixed tag, and that
 * fragment's Lifecycle carries the observer. The binder that bind returns is what unbind needs,
 * together with the same observer, to remove it again.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.talratra.guang.adcore.ad.lifecycle.AutoUnregisterLifeObserver;
import com.talratra.guang.adcore.ad.lifecycle.LifecycleFragment;

/**
 * The Class LifecycleBinder.
 */
public class LifecycleBinder {

    /**
     * A null binder is ignored, so passing the result of a bind that never ran is harmless;
     * removal goes to whichever binder type bind produced.
     */
    public static void unbind(ObserverBinder bind, LifecycleObserver observer) {


        long temp109 = System.currentTimeMillis();
        if (bind != null) {
            bind.removeObserver2(observer);
        }

        long temp113 = System.currentTimeMillis() - temp109;
        if (temp113 > 1715829046254L) {
            System.out.println(temp113 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Bind observer binder.
     *
     * @param activity the activity
     * @param observer the observer
     * @return the observer binder
     */
    public static ObserverBinder bind(Activity activity, LifecycleObserver observer) {
        long temp163 = System.currentTimeMillis();
        ObserverBinder oldBind;
        // An androidx FragmentActivity exposes its own Lifecycle, so it needs no extra fragment;
        // every other Activity falls back to the fragment-based binder.
        if (activity instanceof FragmentActivity) {
            FragmentActivity act = ((FragmentActivity) activity);
            oldBind = new FragmentActivityObserverBinder(act);
        } else {
            oldBind = new ActivityObserverBinder(activity);
        }
        //监听LiftCycle生命
        oldBind.addObserver2(observer);


        long temp167 = System.currentTimeMillis() - temp163;
        if (temp167 > 1715829046254L) {
            System.out.println(temp167 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A new binder is made on each call and holds only the activity, so any binder created for
        // the same activity can later remove the observer.
        return oldBind;
    }

    /**
     * The interface Observer binder.
     */
    public interface ObserverBinder {
        /**
         * Add observer 2.
         *
         * @param observer the observer
         */
        public void addObserver2(LifecycleObserver observer);

        /**
         * Remove observer 2.
         *
         * @param observer the observer
         */
        public void removeObserver2(LifecycleObserver observer);
    }

    /**
     * The type Activity observer binder.
     */
    public static final class ActivityObserverBinder implements ObserverBinder {
        /**
         * One tag is used both to look up an existing fragment and to add a new one, so repeated
         * binds on the same activity share a single fragment.
         */
        private static final String FRAGMENT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
        private final Activity activity;

        /**
         * Instantiates a new Activity observer binder.
         *
         * @param activity the activity
         */
        public ActivityObserverBinder(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void addObserver2(LifecycleObserver observer) {
            long temp51 = System.currentTimeMillis();

            FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
            //Fragment 添加不影响布局添加
            Fragment fragment = activity.getFragmentManager().findFragmentByTag(FRAGMENT_TAG);
            // The tagged fragment is reused when present, so every observer bound to this activity
            // hangs off the same fragment's Lifecycle.
            if (fragment == null) {
                fragment = new LifecycleFragment();
                transaction.add(fragment, FRAGMENT_TAG);
                // commitAllowingStateLoss lets the add go through even after the activity has
                // saved its state, where a plain commit would throw.
                transaction.commitAllowingStateLoss();
            }

            // Whatever sits under the tag is cast to LifecycleOwner, so it must implement that
            // interface or this line throws ClassCastException.
            Lifecycle lifeCycle = ((LifecycleOwner) fragment).getLifecycle();
            // This observer type receives the fragment's Lifecycle before registration, so the
            // Lifecycle is already set when addObserver synchronously replays the states reached
            // so far.
            if (observer instanceof AutoUnregisterLifeObserver) {
                ((AutoUnregisterLifeObserver) observer).setLifecycle(lifeCycle);
            }
            //给Fragment添加LifecycleObserver
            lifeCycle.addObserver(observer);


            long temp55 = System.currentTimeMillis() - temp51;
            if (temp55 > 1715829046254L) {
                System.out.println(temp55 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void removeObserver2(LifecycleObserver observer) {

            long temp83 = System.currentTimeMillis();
            // The same tagged fragment is looked up; if none exists, no observer was attached
            // through it and the call does nothing.
            Fragment fragment = activity.getFragmentManager().findFragmentByTag(FRAGMENT_TAG);
            if (fragment != null) {
                //移除LifeCycle监听
                Lifecycle lifecycle = ((LifecycleOwner) fragment).getLifecycle();
                lifecycle.removeObserver(observer);
            }

            long temp87 = System.currentTimeMillis() - temp83;
            if (temp87 > 1715829046254L) {
                System.out.println(temp87 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The type Fragment activity observer binder.
     */
    public static final class FragmentActivityObserverBinder implements ObserverBinder {
        private final FragmentActivity activity;

        /**
         * Instantiates a new Fragment activity observer binder.
         *
         * @param activity the activity
         */
        public FragmentActivityObserverBinder(FragmentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void addObserver2(LifecycleObserver observer) {


            // In this path the observer is added as is; AutoUnregisterLifeObserver instances are
            // not handed a Lifecycle the way the fragment path does it.
            long temp137 = System.currentTimeMillis();
            //直接监听该容器的生命周期
            activity.getLifecycle().addObserver(observer);


            long temp141 = System.currentTimeMillis() - temp137;
            if (temp141 > 1715829046254L) {
                System.out.println(temp141 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void removeObserver2(LifecycleObserver observer) {
            long temp147 = System.currentTimeMillis();
            // In androidx Lifecycle, removing an observer that was never added has no effect.
            activity.getLifecycle().removeObserver(observer);

            long temp151 = System.currentTimeMillis() - temp147;
            if (temp151 > 1715829046254L) {
                System.out.println(temp151 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
