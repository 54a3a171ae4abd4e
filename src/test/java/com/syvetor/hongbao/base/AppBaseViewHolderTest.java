/*
 * Lays out twenty 300 px items in a list 450 px tall, so item 0 is wholly shown and item 1 is cut
 * after 150 px. It then checks BaseViewHolder's two visibility tests on that layout, again after a
 * 100 px scroll, and for a holder whose view is not in the list.
 */
package com.syvetor.hongbao.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppBaseViewHolderTest {

    @Test
    public void holdersTellWhetherTheyAreShownInTheirList() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        List<BaseViewHolder> bound = new ArrayList<>();
        list.setAdapter(new RecyclerView.Adapter<BaseViewHolder>() {
            @NonNull
            @Override
            public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
                return new BaseViewHolder(item);
            }

            @Override
            public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                holder.setRecyclerView(list);
                // Binding runs in position order, so bound.get(0) and bound.get(1) are items 0 and
                // 1.
                bound.add(holder);
            }

            @Override
            public int getItemCount() {
                return 20;
            }
        });
        activity.setContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 450));
        // Runs the pending layout so the visible items are created and bound before the asserts.
        ShadowLooper.idleMainLooper();

        BaseViewHolder first = bound.get(0);
        BaseViewHolder cut = bound.get(1);
        assertTrue(first.checkViewInListVisible());
        assertTrue(first.checkViewFullVisible());
        assertTrue(cut.checkViewInListVisible());
        assertFalse(cut.checkViewFullVisible());
        list.scrollBy(0, 100); // the first item's top now runs under the list's top edge
        // Item 0 now spans -100 to 200: it is still shown in part, but no longer whole.
        assertFalse(first.checkViewFullVisible());

        // This view was never added to the list, so neither check holds, even once the list is
        // set.
        BaseViewHolder detached = new BaseViewHolder(new View(activity));
        assertFalse(detached.checkViewInListVisible());
        detached.setRecyclerView(list);
        assertFalse(detached.checkViewFullVisible());
    }
}
