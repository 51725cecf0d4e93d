/*
 * Runnable with two jobs, picked by the constructor used. One attaches a Material badge to a
 * toolbar action menu item, setting its offsets from dimension resources before attaching. The
 * other computes a list difference with a divide-and-conquer middle-snake search in the style of
 * Myers' algorithm: it keeps a stack of ranges still to split and collects diagonals in pending.
 * It then hands the sorted diagonals and both search arrays to a v_2 posted on the owner's
 * executor c. Fields first, second and owner hold different types per mode and are cast back in
 * run.
 */
package app.util.support;

import Q.U_2;

import app.diff.DiffCallbackAdapter;

import android.content.res.Resources;
import android.os.Build;
import android.widget.FrameLayout;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.d_2;
import androidx.recyclerview.widget.e;
import androidx.recyclerview.widget.f_2;
import androidx.recyclerview.widget.u_2;
import androidx.recyclerview.widget.v_2;
import androidx.recyclerview.widget.x_2;
import androidx.recyclerview.widget.y_2;

import com.google.android.material.R;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeState;
import com.google.android.material.badge.BadgeUtils;
import com.google.android.material.internal.ToolbarUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DiffTask implements Runnable {
    /**
     * 0 for the badge job, 1 for the diff; run treats any value other than 0 as the diff.
     */
    public final int mode;

    /**
     * Toolbar in badge mode, first list in diff mode; second is the BadgeDrawable or the second
     * list, and owner is the FrameLayout override or the f_2 whose executor receives the result.
     */
    public final Object first;
    public final Object second;
    public final int index;
    public final Object owner;

    // Computes a list diff and posts the result through the owner's executor
    public DiffTask(f_2 owner, List first, List second, int index) {
        this.mode = 1;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.index = index;
    }

    // Attaches a badge to a toolbar menu item
    public DiffTask(BadgeDrawable first, Toolbar second, int index, FrameLayout override) {
        this.mode = 0;
        this.first = second;  // Toolbar
        this.index = index;
        this.second = first;  // BadgeDrawable
        this.owner = override;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                BadgeDrawable badgeDrawable = (BadgeDrawable) second;
                Toolbar toolbar = (Toolbar) first;
                ActionMenuItemView menuItemView =
                    ToolbarUtils.getActionMenuItemView(toolbar, index);
                // No badge is attached when the toolbar has no action item view at that index.
                if (menuItemView == null) return;
                Resources res = toolbar.getResources();
                int horizontalOffsetPixels =
                    res.getDimensionPixelOffset(R.dimen.mtrl_badge_toolbar_action_menu_item_horizontal_offset);
                BadgeState horizontalState = badgeDrawable.e;
                horizontalState.a.H = horizontalOffsetPixels;
                horizontalState.b.H = horizontalOffsetPixels;
                badgeDrawable.k();
                int verticalOffsetPixels =
                    res.getDimensionPixelOffset(R.dimen.mtrl_badge_toolbar_action_menu_item_vertical_offset);
                BadgeState verticalState = badgeDrawable.e;
                verticalState.a.K = verticalOffsetPixels;
                verticalState.b.K = verticalOffsetPixels;
                badgeDrawable.k();
                BadgeUtils.attachBadgeDrawable(badgeDrawable, menuItemView, (FrameLayout) owner);
                // On API 29+ an existing accessibility delegate is passed along
                if (Build.VERSION.SDK_INT >= 29 && U_2.d(menuItemView) != null) {
                    U_2.s(
                        menuItemView,
                        new TileRenderer(
                            menuItemView.getAccessibilityDelegate(), menuItemView, badgeDrawable));
                } else {
                    U_2.s(
                        menuItemView, new TileRenderer(menuItemView, badgeDrawable));
                }
                return;
            default:
                // helper wraps this task; E() and D() give the extents of the first range and A(x,
                // y) is the test that extends a snake in both passes.
                DiffCallbackAdapter helper = new DiffCallbackAdapter(22, this);
                int oldSize = helper.E();
                int newSize = helper.D();
                ArrayList<u_2> pending = new ArrayList<>();
                ArrayList<x_2> work = new ArrayList<>();
                // The first range covers x in [0, oldSize) and y in [0, newSize); as the loops
                // below use them, fields a and b bound x and c and d bound y.
                x_2 range = new x_2();
                range.a = 0;
                range.b = oldSize;
                range.c = 0;
                range.d = newSize;
                work.add(range);
                // Example: sizes 3 and 2 give max 6, an odd array length of 7 and a centre of 3,
                // so diagonal k is stored at k + 3 and any k from -3 to 3 fits.
                int max = oldSize + newSize + 1; // Bounds for the 1-D arrays below
                int fi = max / 2 * 2 + 1;
                int[] forward = new int[fi];
                int midF = fi / 2;
                int[] backward = new int[fi];
                int midB = fi / 2;
                // Ranges that produced no snake are parked here and reused as new left ranges
                // instead of allocating.
                ArrayList<x_2> spare = new ArrayList<>();
                while (true) {
                    y_2 state;
                    // An empty work stack means every range has been split; the diagonals are
                    // sorted with d_2.c before the result is posted and run returns.
                    if (work.isEmpty()) {
                        Collections.sort(pending, d_2.c);
                        v_2 h = new v_2(helper, pending, forward, backward);
                        ((f_2) owner).c.execute(new e(0, this, h));
                        return;
                    }
                    // Last in, first out, so the right part pushed at the end of an iteration is
                    // the next range split.
                    x_2 equal = (x_2) work.remove(work.size() - 1);
                    // A range where b() or a() is below 1 has nothing to search and yields no
                    // snake.
                    if (equal.b() < 1 || equal.a() < 1) {
                        state = null;
                    } else {
                        int delta = equal.b() - equal.a();
                        // True when the total number of elements is odd
                        boolean deltaIsOdd = (equal.b() + equal.a()) % 2 == 1;
                        // Depth limit is half the total, rounded up: b() 3 and a() 2 give 3 rounds
                        // with d = 0, 1, 2. An odd total checks for overlap in the forward pass,
                        // an even one in the backward pass, since sum and difference share parity.
                        int maxDepth = (equal.b() + equal.a() + 1) / 2;
                        // Seeds diagonal 1 of each array so the d = 0 step finds its start point:
                        // forward from a, backward from b.
                        forward[1 + midF] = equal.a;
                        backward[1 + midB] = equal.b;
                        state = null;
                        for (int d = 0; d < maxDepth; d++) {
                            // Forward pass
                            for (int k = -d; k <= d; k += 2) {
                                int startX;
                                int x;
                                // Takes the start from diagonal k+1 (a y step, x unchanged) at the
                                // lower edge or when it reaches further, else from k-1 and adds
                                // one to x.
                                if (k == -d || (k != d
                                        && forward[k + -1 + midF] < forward[k + 1 + midF])) {
                                    startX = forward[k + 1 + midF];
                                    x = startX;
                                } else {
                                    startX = forward[k + -1 + midF];
                                    x = startX + 1;
                                }
                                // y follows from x and the diagonal, offset by the range starts a
                                // and c; yBeforeSnake backs out a single y step so the recorded
                                // start sits before the move.
                                int y = x - equal.a + equal.c - k;
                                int yBeforeSnake = d != 0 && x == startX
                                    ? y - 1
                                    : y;
                                // Advance the snake while items match
                                while (x < equal.b && y < equal.d && helper.A(x, y)) {
                                    x++;
                                    y++;
                                }
                                forward[k + midF] = x;
                                if (deltaIsOdd) {
                                    // Diagonal delta - k in the backward array mirrors k; if it
                                    // was reached in the previous round and its x is at or before
                                    // ours, the paths overlap and this snake is recorded as the
                                    // middle one with e false.
                                    int backKey = delta - k;
                                    if (backKey >= -d + 1
                                            && backKey <= d - 1
                                            && backward[backKey + midB] <= x) {
                                        state = new y_2();
                                        state.a = startX;
                                        state.b = yBeforeSnake;
                                        state.c = x;
                                        state.d = y;
                                        state.e = false;
                                        break;
                                    }
                                }
                            }
                            if (state != null) {
                                break;
                            }
                            // Backward pass
                            boolean deltaIsEven = (equal.b() - equal.a()) % 2 == 0;
                            delta = equal.b() - equal.a();
                            for (int krev = -d; krev <= d; krev += 2) {
                                int startX;
                                int x;
                                // Mirror of the forward choice with x decreasing: a step from k-1
                                // lowers x by one.
                                if (krev == -d || (krev != d
                                        && backward[krev + 1 + midB]
                                            < backward[krev + -1 + midB])) {
                                    startX = backward[krev + 1 + midB];
                                    x = startX;
                                } else {
                                    startX = backward[krev + -1 + midB];
                                    x = startX - 1;
                                }
                                // krs is the y coordinate, derived from the range end d and the
                                // distance of x from end b.
                                int krs = equal.d - (equal.b - x - krev);
                                int krsBeforeSnake = d != 0 && x == startX
                                    ? krs + 1
                                    : krs;
                                // Advance the snake while items match
                                while (x > equal.a && krs > equal.c
                                        && helper.A(x - 1, krs - 1)) {
                                    x--;
                                    krs--;
                                }
                                backward[krev + midB] = x;
                                if (deltaIsEven) {
                                    // Checks against this round's forward values; a match is
                                    // recorded with start and end swapped relative to the forward
                                    // case and e true.
                                    int forKey = delta - krev;
                                    if (forKey >= -d
                                            && forKey <= d
                                            && forward[forKey + midF] >= x) {
                                        state = new y_2();
                                        state.a = x;
                                        state.b = krs;
                                        state.c = startX;
                                        state.d = krsBeforeSnake;
                                        state.e = true;
                                        break;
                                    }
                                }
                            }
                            if (state != null) {
                                break;
                            }
                        }
                    }
                    // No middle snake: the range is parked for reuse and contributes nothing.
                    if (state == null) {
                        spare.add(equal);
                        continue;
                    }
                    // A diagonal is recorded only when state.a() is positive. If the snake's y
                    // span and x span are equal it is taken whole; otherwise a forward hit starts
                    // one step further along the longer axis, while a backward hit keeps its
                    // start.
                    if (state.a() > 0) {
                        int dy = state.d - state.b;
                        int far = state.c - state.a;
                        int sx = state.a;
                        int ex = state.b;
                        u_2 diagonal;
                        if (dy != far) {
                            if (state.e) diagonal = new u_2(sx, ex, state.a());
                            else {
                                if (dy > far) diagonal = new u_2(sx, ++ex, state.a());
                                 else diagonal = new u_2(++sx, ex, state.a());
                            }
                        } else diagonal = new u_2(sx, ex, far);
                        pending.add(diagonal);
                    }

                    x_2 left;
                    if (spare.isEmpty()) {
                        left = new x_2();
                    } else {
                        left = (x_2) spare.remove(spare.size() - 1);
                    }
                    // Left part runs from the range start up to the snake start.
                    left.a = equal.a;
                    left.c = equal.c;
                    left.b = state.a;
                    left.d = state.b;
                    work.add(left);

                    // The popped range is reused as the right part, from the snake end to the old
                    // range end, and pushed last so it is split next.
                    x_2 right = equal;
                    right.b = right.b;
                    right.d = right.d;
                    right.a = state.c;
                    right.c = state.d;
                    work.add(right);
                }

        }
    }
}
