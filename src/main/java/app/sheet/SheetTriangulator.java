/*
 * Holds two unrelated jobs. Static helpers split a polygon, stored as a doubly linked ring of
 * Vertex nodes, into triangles; instance state posts a settle runnable for a bottom or side sheet
 * only while no post is pending. triangulate drives the polygon work by cutting convex ears whose
 * triangle holds no other reflex vertex, writing three halved indices per triangle to the output
 * list. cross, pointInTriangle, diagonalsCross and isDiagonalValid answer its geometry tests,
 * while unlink, skipCollinear and splitEdge reshape the ring. When z is non-zero, the first pass
 * also threads the vertices on a second list sorted by mortonKey, so ear tests scan only nearby
 * vertices.
 */
package app.sheet;

import app.callbacks.SideSettleRunnable;
import app.imageloading.BottomSettleRunnable;

import app.tasks.Condition;

import app.common.Preconditions;

import android.view.View;

import com.google.android.gms.common.Feature;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.List;

import app.geometry.Vertex;

public final class SheetTriangulator {
    /**
     * 0 for a bottom sheet, 1 for a side sheet and 3 for a copy made by duplicate; scheduleUpdate
     * treats every non-zero kind as a side sheet.
     */
    public final int kind;
    /**
     * owner and payload change type with kind: the sheet behavior and its settle runnable for
     * kinds 0 and 1, and the source instance and a Feature array for kind 3.
     */
    public Object owner;
    public Object payload;
    /**
     * Set once scheduleUpdate posts the runnable; while it is true, further calls only overwrite
     * state.
     */
    public boolean pending;
    public int state;

    public SheetTriangulator(int kind) {
        this.kind = kind;
    }

    /**
     * Returns twice the signed area of triangle g, a, b. Example: g (0,0), a (1,0), b (1,1) gives
     * 0*0 - 1*1 = -1, so a counter-clockwise turn in y-up coordinates is negative and zero means
     * collinear; the ear code accepts only negative corners as convex.
     */
    public static double cross(Vertex g, Vertex a, Vertex b) {
        double abY = a.y - g.y, abX = a.x - g.x,
               acY = b.y - a.y, acX = b.x - a.x;
        return acX * abY - acY * abX;
    }

    /**
     * Shifts each coordinate by its offset, scales it by 32767 and z, truncates it to int, then
     * spreads its bits onto every other position, with x in even bits and y in odd bits. Example:
     * scaled values x 2 and y 1 spread to 4 and 1, giving 4 | (1 << 1) = 6.
     */
    public static int mortonKey(int rawX, int rawY, double offX, double offY, int z) {
        int mask1 = 0x00FF00FF;
        int mask2 = 0x0F0F0F0F;
        int mask3 = 0x33333333;
        int mask4 = 0x55555555;
        int key = (int) ((rawX - offX) * 32767.0 * z);
        int val = (int) ((rawY - offY) * 32767.0 * z);
        key = (key << 8 | key) & mask1;
        key = (key << 4 | key) & mask2;
        key = (key << 2 | key) & mask3;
        key = (key << 1 | key) & mask4;
        val = (val << 8 | val) & mask1;
        val = (val << 4 | val) & mask2;
        val = (val << 2 | val) & mask3;
        val = (val << 1 | val) & mask4;
        return key | (val << 1);
    }

    public static boolean sameXY(Vertex a, Vertex b) {
        return a.x == b.x && a.y == b.y;
    }

    public static boolean diagonalsCross(Vertex a, Vertex b, Vertex c, Vertex d) {
        // Segments ab and cd count as crossing when they share both endpoints in either order, or
        // when each segment's ends fall on opposite sides of the other's line. Because && binds
        // tighter than ||, the last two side tests apply together. A zero cross product counts as
        // not positive, so a touching endpoint is grouped with the negative side.
        return (sameXY(a, b) && sameXY(c, d)) ||
            (sameXY(a, d) && sameXY(c, b)) ||
            (cross(a, b, c) > 0) != (cross(a, b, d) > 0) &&
            (cross(c, d, a) > 0) != (cross(c, d, b) > 0);
    }

    public static boolean pointInTriangle(double aX, double aY, double bX, double bY, double cX, double cY, double pointX, double pointY) {
        // Each edge test uses >= 0, so a point on an edge or corner counts as inside. The sign
        // convention matches triangles with a negative cross value, the ones triangulate accepts
        // as ears.
        return (cX - pointX) * (aY - pointY) - (aX - pointX) * (cY - pointY) >= 0 &&
               (aX - pointX) * (bY - pointY) - (bX - pointX) * (aY - pointY) >= 0 &&
               (bX - pointX) * (cY - pointY) - (cX - pointX) * (bY - pointY) >= 0;
    }

    /**
     * Splices p out of the ring and, where present, out of the z-order list, whose ends hold null.
     * p keeps its own links, which the second pass relies on when it reads p.next after unlinking
     * p.
     */
    public static void unlink(Vertex p) {
        p.next.prev = p.prev;
        p.prev.next = p.next;
        if (p.prevZ != null)
            p.prevZ.nextZ = p.nextZ;
        if (p.nextZ != null)
            p.nextZ.prevZ = p.prevZ;
    }

    /**
     * Walks from v round to the stop vertex passed as nextZ (v itself when null), removing
     * non-steiner vertices that repeat the next vertex's position or lie in line with both
     * neighbours. After a removal the walk backs up to the previous vertex and makes it the new
     * stop, so a corner that has just become straight is checked again. Returns the stop, the lone
     * vertex when one remains, or null for null input.
     */
    public static Vertex skipCollinear(Vertex v, Vertex nextZ) {
        if (v == null)
            return v;
        if (nextZ == null)
            nextZ = v;
        boolean continueLoop;
        do {
            continueLoop = false;
            if (!v.steiner && (sameXY(v, v.next) || cross(v.prev, v, v.next) == 0)) {
                unlink(v);
                v = nextZ = v.prev;
                if (v == v.next)
                    return v;
                continueLoop = true;
            } else {
                v = v.next;
            }
        } while (continueLoop || v != nextZ);
        return nextZ;
    }

    /**
     * Cuts the ring along diagonal a–b into two rings that both contain the diagonal. a now links
     * straight to b, while copies a2 and b2, with the same positions and indices, close the other
     * ring as b2 → a2 → old a.next … old b.prev → b2. Returns b2, which lies on that second ring.
     */
    public static Vertex splitEdge(Vertex a, Vertex b) {
        Vertex a2 = new Vertex(a.x, a.y, a.index);
        Vertex b2 = new Vertex(b.x, b.y, b.index);
        Vertex an = a.next;
        Vertex bp = b.prev;
        a.next = b;
        b.prev = a;
        a2.next = an;
        an.prev = a2;
        b2.next = a2;
        a2.prev = b2;
        bp.next = b2;
        b2.prev = bp;
        return b2;
    }

    public static boolean isDiagonalValid(Vertex a, Vertex b) {
        // Checks that a diagonal from a toward b starts into the polygon's interior at a. At a
        // convex corner (negative cross), b must lie on the inner side of both adjacent edges; at
        // a reflex or flat corner, it is enough that either edge test shows b outside the outer
        // wedge.
        return cross(a.prev, a, a.next) < 0 ?
            cross(a, b, a.next) >= 0 && cross(a, a.prev, b) >= 0 :
            cross(a, b, a.prev) < 0 || cross(a, a.next, b) < 0;
    }

    /**
     * Pass 0 cuts ears. When a full round finds none, it strips collinear vertices and retries as
     * pass 1, which also clips triangles at local self-crossings. Pass 2 then looks for a diagonal
     * that splits the ring and restarts pass 0 on each half; if it finds none, the remaining
     * vertices get no triangles.
     */
    public static void triangulate(Vertex ear, List<Integer> output, double minX, double minY, int z, int pass) {
        if (ear == null)
            return;

        // Only pass 0 builds the z-order list, and only vertices whose z still equals
        // Double.MIN_VALUE get a new key, so keys set earlier are kept.
        if (pass == 0 && z != 0) {
            Vertex p = ear;
            do {
                if (p.z == Double.MIN_VALUE)
                    p.z = mortonKey((int) p.x, (int) p.y, minX, minY, z);
                p.prevZ = p.prev;
                p.nextZ = p.next;
                p = p.next;
            } while (p != ear);

            // After the loop p is back at ear, so this opens the copied ring into a list that
            // starts at ear and ends at ear.prev.
            p.prevZ.nextZ = null;
            p.prevZ = null;

            // Iterative merge sort on linked list using Morton keys
            int runSize = 1;
            // Bottom-up merge sort: each round merges neighbouring runs of runSize nodes and
            // doubles runSize, stopping after a round that needed at most one merge. Example: 5
            // vertices take rounds of 3, 2 and 1 merges at run sizes 1, 2 and 4.
            while (true) {
                Vertex tail = null;
                Vertex head = null;
                Vertex p2 = p;
                int mergeCount = 0;
                while (p2 != null) {
                    mergeCount++;
                    Vertex q = p2;
                    int psize = 0;
                    for (int i = 0; i < runSize; i++) {
                        psize++;
                        q = q.nextZ;
                        if (q == null)
                            break;
                    }
                    int qsize = runSize;
                    Vertex a = p2, b = q;
                    while (psize > 0 || (qsize > 0 && b != null)) {
                        Vertex next;
                        if (psize == 0) {
                            next = b;
                            b = b.nextZ;
                            qsize--;
                        } else if (qsize == 0 || b == null) {
                            next = a;
                            a = a.nextZ;
                            psize--;
                        } else if (a.z <= b.z) {
                            next = a;
                            a = a.nextZ;
                            psize--;
                        } else {
                            next = b;
                            b = b.nextZ;
                            qsize--;
                        }
                        // The first node placed in a round becomes the new head p, so p always
                        // starts the sorted list.
                        if (head != null)
                            head.nextZ = next;
                        else
                            p = next;
                        next.prevZ = tail;
                        head = next;
                        tail = next;
                    }
                    // b now points past the second run, where the next pair of runs begins.
                    p2 = b;
                }
                head.nextZ = null;
                if (mergeCount <= 1)
                    break;
                runSize *= 2;
            }
        }

        Vertex stop = ear;
        while (true) {
            Vertex a = ear.prev;
            Vertex b = ear;
            Vertex c = ear.next;
            // Only two vertices are left, so the ring is used up.
            if (a == c)
                break;

            boolean blocked = false;
            if (z != 0) {
                // EAR is convex and its bounding box has no vertices inside
                if (cross(a, b, c) >= 0)
                    blocked = true;
                else {
                    double x0 = a.x < b.x ? a.x < c.x ? a.x : c.x : b.x < c.x ? b.x : c.x;
                    double y0 = a.y < b.y ? a.y < c.y ? a.y : c.y : b.y < c.y ? b.y : c.y;
                    double x1 = a.x > b.x ? a.x > c.x ? a.x : c.x : b.x > c.x ? b.x : c.x;
                    double y1 = a.y > b.y ? a.y > c.y ? a.y : c.y : b.y > c.y ? b.y : c.y;
                    // Any vertex inside the triangle's bounding box has a key between the keys of
                    // its corners, so the scans below stop once keys leave that range.
                    double k0 = mortonKey((int) x0, (int) y0, minX, minY, z);
                    double k1 = mortonKey((int) x1, (int) y1, minX, minY, z);
                    Vertex efl = b.prevZ;
                    Vertex efr = b.nextZ;
                    // Walks outward from b in both directions at once, then finishes whichever
                    // side is left. A vertex blocks the ear only when it lies in the triangle and
                    // is itself reflex or flat; a and c are skipped because they are the ear's own
                    // corners.
                    while (efl != null && efl.z >= k0 && efr != null && efr.z <= k1) {
                        if (efl != a && efl != c &&
                                pointInTriangle(a.x, a.y, b.x, b.y, c.x, c.y, efl.x, efl.y) &&
                                cross(efl.prev, efl, efl.next) >= 0) {
                            blocked = true;
                            break;
                        }
                        efl = efl.prevZ;
                        if (efr != a && efr != c &&
                                pointInTriangle(a.x, a.y, b.x, b.y, c.x, c.y, efr.x, efr.y) &&
                                cross(efr.prev, efr, efr.next) >= 0) {
                            blocked = true;
                            break;
                        }
                        efr = efr.nextZ;
                    }
                    if (!blocked) {
                        while (efl != null && efl.z >= k0) {
                            if (efl != a && efl != c &&
                                    pointInTriangle(a.x, a.y, b.x, b.y, c.x, c.y, efl.x, efl.y) &&
                                    cross(efl.prev, efl, efl.next) >= 0) {
                                blocked = true;
                                break;
                            }
                            efl = efl.prevZ;
                        }
                        while (!blocked && efr != null && efr.z <= k1) {
                            if (efr != a && efr != c &&
                                    pointInTriangle(a.x, a.y, b.x, b.y, c.x, c.y, efr.x, efr.y) &&
                                    cross(efr.prev, efr, efr.next) >= 0) {
                                blocked = true;
                                break;
                            }
                            efr = efr.nextZ;
                        }
                    }
                }
            } else {
                if (cross(a, b, c) >= 0)
                    blocked = true;
                else {
                    // Without z-order, every vertex other than a, b and c is tested, so each ear
                    // test costs time linear in the ring size.
                    Vertex efr = ear.next.next;
                    while (efr != ear.prev) {
                        if (pointInTriangle(a.x, a.y, b.x, b.y, c.x, c.y, efr.x, efr.y) &&
                                cross(efr.prev, efr, efr.next) >= 0) {
                            blocked = true;
                            break;
                        }
                        efr = efr.next;
                    }
                }
            }

            if (!blocked) {
                // Indices go out halved: a triangle on vertices with indices 0, 2 and 4 writes 0,
                // 1, 2.
                output.add(a.index / 2);
                output.add(b.index / 2);
                output.add(c.index / 2);
                unlink(ear);
                // The next candidate skips c and starts at the vertex after it, and stop moves
                // there too, so a full unsuccessful round is measured from the latest cut.
                ear = c.next;
                stop = c.next;
                continue;
            }

            ear = c;
            // Reaching stop means every vertex has been tried since the last cut without finding
            // an ear.
            if (c == stop) {
                if (pass == 0) {
                    Vertex nextRing = skipCollinear(c, null);
                    triangulate(nextRing, output, minX, minY, z, 1);
                }
                else if (pass == 1) {
                    Vertex p = c;
                    do {
                        Vertex a2 = p.prev;
                        Vertex c2 = p.next.next;
                        // Where edge a2–p crosses edge p.next–c2, the triangle a2, p, c2 is
                        // emitted and p and p.next are removed; a2 and c2 at the same position are
                        // skipped. stop moves to c2, so the loop runs until a full round finds
                        // nothing more.
                        if (!sameXY(a2, c2) && diagonalsCross(a2, p, p.next, c2) && isDiagonalValid(a2, c2) && isDiagonalValid(c2, a2)) {
                            output.add(a2.index / 2);
                            output.add(p.index / 2);
                            output.add(c2.index / 2);
                            unlink(p);
                            unlink(p.next);
                            p = stop = c2;
                        }
                        p = p.next;
                    } while (p != stop);
                    // p equals stop here, and pass 2 starts from it.
                    triangulate(p, output, minX, minY, z, 2);
                }
                else if (pass == 2) {
                    Vertex p = c;
                    do {
                        Vertex q = p.next;
                        int pi = p.index, qi = q.index;
                        Vertex c3 = q.next;
                        // Tries each non-adjacent vertex c3 as the far end of a diagonal from p.
                        // Indices rather than object identity are compared, so the copies made by
                        // splitEdge count as the same vertex as their originals.
                        while (c3 != p.prev) {
                            Vertex a3 = p.prev;
                            int ai = a3.index, ci = c3.index;
                            if (pi != ci && qi != ci && ai != ci) {
                                r:
                                {
                                    Vertex r = p;
                                    do {
                                        int ri = r.index;
                                        // The diagonal is rejected through break r if it crosses
                                        // any ring edge that does not end at p or c3 by index.
                                        if (ri != pi && r.next.index != pi &&
                                                ri != ci && r.next.index != ci &&
                                                diagonalsCross(r, r.next, p, c3))
                                            break r;
                                        r = r.next;
                                    } while (r != p);

                                    if (isDiagonalValid(p, c3) && isDiagonalValid(c3, p)) {
                                        // Even-odd ray test on the diagonal's midpoint. For
                                        // example, p (0,0) and c3 (4,2) give (2,1); each edge
                                        // straddling y 1 whose crossing lies right of x 2 flips
                                        // inPoly, and horizontal edges are skipped.
                                        double mx = (p.x + c3.x) / 2.0;
                                        double my = (p.y + c3.y) / 2.0;
                                        Vertex inside = p;
                                        boolean inPoly = false;
                                        while (true) {
                                            double an = inside.x, ay = inside.y;
                                            double bn = inside.next.x, by2 = inside.next.y;
                                            if (ay > my != by2 > my && by2 != ay && mx < (bn - an) * (my - ay) / (by2 - ay) + an)
                                                inPoly = !inPoly;
                                            inside = inside.next;
                                            if (inside == p)
                                                break;
                                        }
                                        if (inPoly) {
                                            Vertex pr = splitEdge(p, c3);
                                            // Both halves are cleaned of collinear vertices and
                                            // triangulated from pass 0, and the method then
                                            // returns so the split ring is not walked again.
                                            Vertex left = skipCollinear(p, p.next);
                                            Vertex right = skipCollinear(pr, pr.next);
                                            triangulate(left, output, minX, minY, z, 0);
                                            triangulate(right, output, minX, minY, z, 0);
                                            return;
                                        }
                                    }
                                }
                            }
                            c3 = c3.next;
                        }
                        p = p.next;
                    } while (p != stop);
                }
                return;
            }
        }
    }

    public void scheduleUpdate(int i) {
        switch (kind) {
            case 0:
                BottomSheetBehavior bg = (BottomSheetBehavior) owner;
                Reference wr = bg.h0;
                // Does nothing while the sheet's view reference is unset or cleared. Otherwise
                // state always takes i, but the runnable is posted only when no post is pending:
                // calls with 3 and then 4 before it runs leave state at 4 with a single post.
                if (wr != null && wr.get() != null) {
                    state = i;
                    if (!pending) {
                        ((View) bg.h0.get()).postOnAnimation((BottomSettleRunnable) payload);
                        pending = true;
                    }
                }
                return;
            default:
                SideSheetBehavior sg = (SideSheetBehavior) owner;
                wr = sg.w;
                if (wr != null && wr.get() != null) {
                    state = i;
                    if (!pending) {
                        ((View) sg.w.get()).postOnAnimation((SideSettleRunnable) payload);
                        pending = true;
                    }
                }
                return;
        }
    }

    public SheetTriangulator duplicate() {
        // payload is cast to Condition before the null check. The copy takes this instance as
        // owner and the current owner, cast to Feature[], as payload.
        Preconditions.checkArgument("execute parameter required", (Condition) payload != null);
        return new SheetTriangulator(this, (Feature[]) owner, pending, state);
    }

    public SheetTriangulator(SheetTriangulator licluster, Feature[] featureArr, boolean pending, int state) {
        this.kind = 3;
        owner = licluster;
        payload = featureArr;
        // pending carries over only when a Feature array is present.
        this.pending = featureArr != null && pending;
        this.state = state;
    }

    public SheetTriangulator(SideSheetBehavior sg) {
        this.kind = 1;
        this.owner = sg;
        // The runnable receives this instance when built, tying it to the fields that
        // scheduleUpdate sets.
        this.payload = new SideSettleRunnable(5, this);
    }

    public SheetTriangulator(BottomSheetBehavior bg) {
        this.kind = 0;
        this.owner = bg;
        this.payload = new BottomSettleRunnable(2, this);
    }
}
