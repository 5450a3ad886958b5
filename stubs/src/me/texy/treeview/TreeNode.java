// Stand-in for TreeView (me.texy.treeview): one node of a tree, with children, expansion and selection.
package me.texy.treeview;

import java.util.ArrayList;
import java.util.List;

public class TreeNode {

    private final Object value;
    private final List<TreeNode> children = new ArrayList<>();
    private TreeNode parent;
    private int level;
    private boolean expanded;
    private boolean selected;

    public TreeNode(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public void addChild(TreeNode child) {
        child.parent = this;
        child.level = level + 1;
        children.add(child);
    }

    public List<TreeNode> getChildren() {
        return children;
    }

    public TreeNode getParent() {
        return parent;
    }

    public int getLevel() {
        return level;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /** Expands or collapses this node; a collapsed node hides its children. */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isSelected() {
        return selected;
    }

    /** Selects or clears this node and all of its descendants. */
    public void setSelected(boolean selected) {
        this.selected = selected;
        for (TreeNode c : children) {
            c.setSelected(selected);
        }
    }
}
