/*
 * An ArrayList of N_2 whose contains, indexOf, lastIndexOf and remove overloads check the
 * argument's type first. A null argument or one that is not an N_2 never reaches the list: it gets
 * false or -1 straight away. Any N_2 argument gets the normal ArrayList result.
 */
package app.nodes;

import java.util.ArrayList;

import q6.N_2;

import app.nodes.e;

public final class NodeList extends ArrayList<N_2> implements e {
    /**
     * For example, contains("x") returns false, and contains(null) also returns false because null
     * fails the instanceof test.
     */
    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof N_2) {
            return super.contains((N_2) obj);
        }
        return false;
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof N_2) {
            return super.indexOf((N_2) obj);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof N_2) {
            return super.lastIndexOf((N_2) obj);
        }
        return -1;
    }

    /**
     * This overrides remove(Object) only, so remove(int) still removes by position as ArrayList
     * does.
     */
    @Override
    public final boolean remove(Object obj) {
        if (obj instanceof N_2) {
            return super.remove((N_2) obj);
        }
        return false;
    }

    /**
     * The capacity only presizes the backing array; a new list always starts with size 0.
     */
    public NodeList(int initialCapacity) {
        super(initialCapacity);
    }
}
