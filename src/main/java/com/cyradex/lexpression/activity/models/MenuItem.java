/*
 * Describes one navigation menu entry: a group, a label, and left and right icons. The icons are
 * kept as drawable resource ids and turned into Drawable objects through Helpers.manager() each
 * time a getter is called. The nested MenuItemGroup enum gives each group a fixed int, which
 * BaseFragment writes into saved state and matches back on restore.
 */
package com.cyradex.lexpression.activity.models;

import android.graphics.drawable.Drawable;

import com.cyradex.lexpression.activity.utils.Helpers;

public class MenuItem {

    private MenuItemGroup menuItemGroup;
    private String name;
    /**
     * These are resource ids, not Drawables, and the getters resolve them on every call, so a
     * setter change shows on the next get.
     */
    private int drawable;
    private int drawableRight;

    public MenuItem(MenuItemGroup menuItemGroup, String name, int drawable, int drawableRight) {
        this.menuItemGroup = menuItemGroup;
        this.name = name;
        this.drawable = drawable;
        this.drawableRight = drawableRight;
    }

    public MenuItemGroup getId() {
        return menuItemGroup;
    }

    public void setId(MenuItemGroup menuItemGroup) {
        this.menuItemGroup = menuItemGroup;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Drawable getDrawable() {
        return Helpers.manager().getDrawable(drawable);
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public void setDrawableRight(int drawableRight) {
        this.drawableRight = drawableRight;
    }

    public Drawable getDrawableRight() {
        return Helpers.manager().getDrawable(drawableRight);
    }

    public enum MenuItemGroup {

        alaune(1),
        national(2),
        monde(3),
        sports(4),
        culture(5),
        dequoi(6),
        edito(7),
        favoris(8),
        contact(9),
        aboutus(10);

        /**
         * The values run from 1 to 10 with no 0, so BaseFragment's restore default of 0 matches no
         * group.
         */
        private final int value;

        MenuItemGroup(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
