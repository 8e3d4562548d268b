package com.zalmevex.apblib.merchant.dto;

import java.util.ArrayList;
import java.util.List;

public class SRDataDTO {
    private ArrayList<Type> types;

    public ArrayList<Type> getTypes() {
        return types;
    }

    public static class Category {
    }

    public static class Type {
    }
}
