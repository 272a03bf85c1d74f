/*
 * A node of a spatial tree that holds a list of items, their bounding envelope and the tree's
 * split strategy. Search filters first by the node's bounds and then item by item, stopping when
 * the visitor asks. Adding returns replacement nodes: one node, or two after a split once the item
 * count passes the strategy's maximum.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class QuadTreeNode<T extends Object, S extends Region> implements TreeNode<T, S> {
  
  private final List<Item<T, S>> items;
  private final Envelope bounds;
  private final Strategy config;

  /**
   * Bounds are computed once, from the items given here.
   */
  QuadTreeNode(List<Item<T, S>> items, Strategy config) {
    this.items = items;
    this.config = config;
    this.bounds = Partitioner.boundsOf(items);
  }

  @Override
  public final Region getRegion() {
    return bounds;
  }

  final List<Item<T, S>> getItems() {
    return items;
  }

  @Override
  public final void search(KeyExtractor<? super Region, Boolean> selector, Visitor<? super Item<T, S>> visitor) {
    // Skips the whole node when its bounds fail the selector, so no item is tested.
    if (!selector.apply(getRegion().getBounds())) {
      return;
    }

    for (Item<T, S> item : items) {
      // Checked before each item, so a stopped visitor sees no further items.
      if (visitor.isStopped()) {
        break;
      }
      if (selector.apply(item.getGeometry())) {
        visitor.visit(item);
      }
    }

  }

  @Override
  public final int count() {
    return items.size();
  }

  @Override
  public final List<TreeNode<T, S>> add(Item<? extends T, ? extends S> item) {
    List newItems = Partitioner.withItem(items, item);
    // With maxItems 4, a node of 4 items plus one gives 5 and splits, while 3 plus one gives 4 and
    // stays a single node.
    if (newItems.size() <= config.maxItems()) {
      return Collections.singletonList((TreeNode<T, S>) new QuadTreeNode<T, S>(newItems, config));
    }
    // Too many items: split into two nodes.
    FractionalItem fraction = config.splitter().split(newItems, config.minItems());
    return buildPair(fraction);
  }

  /**
   * Each half of the split becomes a node with the same strategy, so the caller gets exactly two
   * nodes.
   */
  private List<TreeNode<T, S>> buildPair(FractionalItem<Item<T, S>> fraction) {
    List result = new ArrayList();
    result.add(new QuadTreeNode(fraction.first().items(), config));
    result.add(new QuadTreeNode(fraction.second().items(), config));
    return result;
  }
}
