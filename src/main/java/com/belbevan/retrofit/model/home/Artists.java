package com.belbevan.retrofit.model.home;

/**
 * Type of the unused HomeData.artists field.
 */
public class Artists {
}
