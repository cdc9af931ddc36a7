/*
 * Copies the coordinates, accuracy, speed, time, coordinate type and address parts of an
 * AMapLocation into a string-keyed map.
 */
package com.rennoren.amap_location_muka

import com.amap.api.location.AMapLocation

class Convert {
    companion object {
        /**
         * Each call returns a fresh map whose keys match the location getters. The values keep the
         * getters' own types, with no conversion or formatting.
         */
        fun toJson(location: AMapLocation):  HashMap<String, Any> {
            val response = hashMapOf<String, Any>();
            response["latitude"] = location.latitude;
            response["longitude"] = location.longitude;
            response["accuracy"] = location.accuracy;
            response["speed"] = location.speed;
            response["time"] = location.time;
            response["coordType"] = location.coordType;
            response["country"] = location.country;
            response["city"] = location.city;
            response["district"] = location.district;
            response["street"] = location.street;
            response["address"] = location.address;
            response["province"] = location.province;
            return  response;
        }
    }
}
