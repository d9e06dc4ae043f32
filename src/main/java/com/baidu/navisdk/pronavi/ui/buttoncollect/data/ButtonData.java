/*
 * Mutable description of one button, identified by a fixed id that
 * DynamicButtonLayer.findButtonLogic matches. Every other field starts at its Java default (false,
 * null or 0) and is set through plain setters without checks.
 */
package com.baidu.navisdk.pronavi.ui.buttoncollect.data;

import java.util.List;

/**
 * What one button shows: title (or one of several titles), icon (local or remote), place in the
 * order, and whether it is pinned to the front.
 */
public class ButtonData {
    private final String id;
    private boolean pinned;
    private String title;
    /**
     * Can hold any element type; titleIndex picks one entry, and nothing here keeps that index
     * within bounds.
     */
    private List<?> titles;
    private int titleIndex;
    private int icon;
    private String iconUrl;
    private int placeholderIcon;
    /**
     * Sort key for DynamicButtonLayer.updateButtons, lowest first. Equal orders keep their
     * logic-list order, because List.sort is stable.
     */
    private int order;

    public ButtonData(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public boolean isPinned() {
        return pinned;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<?> getTitles() {
        return titles;
    }

    public void setTitles(List<?> titles) {
        this.titles = titles;
    }

    public int getTitleIndex() {
        return titleIndex;
    }

    public void setTitleIndex(int titleIndex) {
        this.titleIndex = titleIndex;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getPlaceholderIcon() {
        return placeholderIcon;
    }

    public void setPlaceholderIcon(int placeholderIcon) {
        this.placeholderIcon = placeholderIcon;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
