/*
 * Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview, not served by any registry): an item
 * that gives the text a picker column shows for it.
 */
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
