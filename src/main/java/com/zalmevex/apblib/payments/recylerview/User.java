package com.zalmevex.apblib.payments.recylerview;

/**
 * A row of a payment list as UserDiffCallback compares it: same id means the same row, same name
 * and age the same content.
 */
public class User {
    private int id;
    private String name;
    private int age;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getAge() {
        return age;
    }
}
