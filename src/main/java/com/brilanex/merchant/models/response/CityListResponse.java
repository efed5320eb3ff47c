package com.brilanex.merchant.models.response;

/**
 * Payload of getpytwocity. The app never reads it, so it maps no fields.
 */
public class CityListResponse {
}
