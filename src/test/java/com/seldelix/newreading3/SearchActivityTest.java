/*
 * Robolectric tests of SearchActivity over the seeded database. A keyboard search action with a
 * matching term must list the hits, hide the box1 and zwtxt views, and open JinJuMoreActivity with
 * index "hw" and the HaoWenBean of the clicked row. A term with no match must hide the list and
 * show the empty state, and the back button must finish the screen.
 */
package com.seldelix.newreading3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.maofanyuedu.cslgsd.R;
import com.seldelix.newreading3.entitys.HaoWenBean;
import com.seldelix.newreading3.ui.mime.main.one.JinJuMoreActivity;
import com.seldelix.newreading3.ui.mime.main.one.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private SearchActivity search;

    @Before
    public void setUp() {
        TestSupport.reset();
        TestSupport.seed();
        search = Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    private int visibility(int id) {
        return search.findViewById(id).getVisibility();
    }

    @Test
    public void keyboardSearchListsHitsThatOpenTheirDetail() {
        EditText input = search.findViewById(R.id.searchText);
        input.setText("雨");
        // The keyboard search action starts the search; idling lets the list bind its results.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView hits = search.findViewById(R.id.sRec);
        assertEquals(View.VISIBLE, hits.getVisibility());
        assertEquals(View.GONE, visibility(R.id.box1));
        assertEquals(View.GONE, visibility(R.id.zwtxt));
        // The term matches exactly two seeded titles, listed in this order.
        assertEquals(2, hits.getAdapter().getItemCount());
        View first = hits.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("雨中的小站", ((TextView) first.findViewById(R.id.jjTit)).getText().toString());
        View second = hits.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("听雨", ((TextView) second.findViewById(R.id.jjTit)).getText().toString());

        second.performClick();
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(JinJuMoreActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("hw", detail.getStringExtra("index"));
        assertEquals("听雨", ((HaoWenBean) detail.getSerializableExtra("data")).getTitle());
    }

    @Test
    public void noHitShowsTheEmptyState() {
        ((EditText) search.findViewById(R.id.searchText)).setText("火山");
        // The ic_go button gives the same search, and here the visibilities are checked straight
        // after the click, without idling the looper.
        search.findViewById(R.id.ic_go).performClick();
        assertEquals(View.GONE, visibility(R.id.sRec));
        assertEquals(View.VISIBLE, visibility(R.id.box1));
        assertEquals(View.VISIBLE, visibility(R.id.zwtxt));

        search.findViewById(R.id.ic_back).performClick();
        assertTrue(search.isFinishing());
    }
}
