// Stand-in for a kotlin-stdlib array-backed list (renamed, ArrayAsCollection): a read-only list view of an array.
package F9;

import java.util.AbstractList;

public final class m_2 extends AbstractList {
    private final Object[] values;

    public m_2(Object[] values) {
        this.values = values;
    }

    @Override
    public Object get(int index) {
        return values[index];
    }

    @Override
    public int size() {
        return values.length;
    }
}
