package app.dispatch;

import android.util.SparseArray;

public final class KeyTrieNode {
    // 本节点对应的子节点表，key 为键在当前位置的值，value 为下层节点
    public final SparseArray children;
    // 如果某个节点是一个完整键的末端，value 保存该完整键（否则为 null）
    public TrieKey value;

    /**
     * 构造一个 KeyTrieNode。
     *
     * @param initialCapacity SparseArray 的初始容量
     */
    public KeyTrieNode(int initialCapacity) {
        this.children = new SparseArray(initialCapacity);
    }

    /**
     * 将 key 插入到字典树中。
     *
     * 插入过程为递归逐位处理：每次根据 key.keyAt(position) 在当前节点的子表中查找/创建下层节点，
     * 到达末端位置时将完整 key 存入该子节点的 value。
     *
     * @param key           要插入的键
     * @param position      在 key 中的当前位置（递归递增）
     * @param stringLength  key 的末端位置
     */
    public final void insert(TrieKey key, int position, int stringLength) {
        // 取当前位置的值用于向下查找子节点
        int keyId = key.keyAt(position);

        KeyTrieNode node = null;
        // 从当前节点的 children SparseArray 查找对应子节点
        SparseArray arr = this.children;
        // children is final and set in the constructor, so this check always passes.
        if (arr != null) {
            node = (KeyTrieNode) arr.get(keyId);
        }

        // 如果子节点不存在则创建一个并放入 children 表中
        if (node == null) {
            // 创建新的 KeyTrieNode，容量设置为 1
            KeyTrieNode created = new KeyTrieNode(1);
            // 将新建节点注册到 children 表中，键为 key.keyAt(position)
            this.children.put(key.keyAt(position), created);
            node = created;
        }

        // 尚未到达末端位置时递归插入到子节点，
        // 否则将完整 key 存入子节点的 value
        if (stringLength > position) {
            node.insert(key, position + 1, stringLength);
        } else {
            // Inserting an equal key again replaces the stored key with the newer one.
            node.value = key;
        }
    }
}
