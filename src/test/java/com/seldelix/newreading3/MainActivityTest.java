/*
 * Robolectric test of MainActivity over the seeded database. The assertRowOpensDetail helper
 * checks that a home list holds three rows, reads the first row's title, waits for its image, and
 * checks that clicking the row opens JinJuMoreActivity with the right index and ArticleBean. After
 * the four lists, the test checks the search entry, the second tab's text list and the third tab's
 * four wallpaper categories.
 */
package com.seldelix.newreading3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.maofanyuedu.cslgsd.R;
import com.seldelix.newreading3.entitys.ArticleBean;
import com.seldelix.newreading3.ui.mime.main.MainActivity;
import com.seldelix.newreading3.ui.mime.main.one.JinJuMoreActivity;
import com.seldelix.newreading3.ui.mime.main.one.SearchActivity;
import com.seldelix.newreading3.ui.mime.main.three.WallPaperActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;

    @Before
    public void setUp() {
        TestSupport.reset();
        TestSupport.seed();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void assertRowOpensDetail(int listId, String index, String firstTitle) throws InterruptedException {
        RecyclerView list = main.findViewById(listId);
        assertEquals(3, list.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, hence the
        // assertNotNull.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertNotNull(row);
        assertEquals(firstTitle, ((TextView) row.itemView.findViewById(R.id.jjTit)).getText().toString());
        ImageView image = row.itemView.findViewById(R.id.jjImg);
        // Row images load asynchronously, so the test idles until a drawable is set.
        TestSupport.idleUntil(() -> image.getDrawable() != null);
        row.itemView.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(JinJuMoreActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(index, detail.getStringExtra("index"));
        assertEquals(firstTitle, ((ArticleBean) detail.getSerializableExtra("data")).getTitle());
    }

    @Test
    public void listsShowSeededRowsAndOpenTheirScreens() throws InterruptedException {
        assertRowOpensDetail(R.id.jjRec, "jj", "清晨");
        assertRowOpensDetail(R.id.hwRec, "hw", "雨中的小站");
        assertRowOpensDetail(R.id.lzRec, "lz", "坚持的力量");
        assertRowOpensDetail(R.id.mrRec, "mr", "读书人");

        main.findViewById(R.id.searchEntry).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.tabTwo).performClick();
        RecyclerView texts = main.findViewById(R.id.wzRec);
        assertEquals(3, texts.getAdapter().getItemCount());
        // Idling lets the second tab's list bind its rows before position 0 is read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = texts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.wz);
        assertTrue(text.getText().toString().startsWith("那天雨下得很大"));

        main.findViewById(R.id.tabThree).performClick();
        // Array order gives the expected index i + 1: wallCar 1, wallFj 2, wallDw 3, wallOther 4.
        int[] categories = {R.id.wallCar, R.id.wallFj, R.id.wallDw, R.id.wallOther};
        for (int i = 0; i < categories.length; i++) {
            main.findViewById(categories[i]).performClick();
            Intent wallpapers = shadowOf(main).getNextStartedActivity();
            assertEquals(WallPaperActivity.class.getName(), wallpapers.getComponent().getClassName());
            assertEquals(i + 1, wallpapers.getIntExtra("index", 0));
        }
    }
}
