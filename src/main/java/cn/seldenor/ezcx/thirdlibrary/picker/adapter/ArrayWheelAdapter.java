/*
 * List wrapper that WheelView reads once, in setAdapter, by size and then each index.
 */
package cn.seldenor.ezcx.thirdlibrary.picker.adapter;

import java.util.List;

/**
 * 滚轮数据：一组条目。
 */
public class ArrayWheelAdapter<T> {

    private List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.size();
    }

    public T getItem(int index) {
        return items.get(index);
    }
}
