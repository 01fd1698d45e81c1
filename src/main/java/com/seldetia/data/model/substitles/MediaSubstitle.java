package com.seldetia.data.model.substitles;

public class MediaSubstitle {
}
