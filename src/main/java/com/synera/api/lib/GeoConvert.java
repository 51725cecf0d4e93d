/*
 * Converts between geographic coordinates and UTM easting and northing on the ellipsoid set by
 * SM_A and SM_B. toUtm picks the zone from the longitude and calls LatLonToUTMXY, which projects
 * with MapLatLonToXY (built on ArcLengthOfMeridian) and then scales and offsets the result.
 * UTMXYToLatLon undoes the offsets and scaling and passes on to MapXYToLatLon, which starts from
 * FootpointLatitude. All methods are static and keep no state; results come back through
 * two-element arrays from the caller, except toUtm, which allocates its own.
 */
package com.synera.api.lib;

/**
 * Transverse Mercator (UTM) conversion on the WGS84 ellipsoid, with the usual series expansions.
 * Angles inside are radians; toUtm takes degrees.
 */
public final class GeoConvert {
    /**
     * Equatorial radius in metres; with SM_B it gives both n and the second eccentricity used by
     * every series below.
     */
    public static final double SM_A = 6378137.0;
    public static final double SM_B = 6356752.314;
    /**
     * Scale on the central meridian, applied after projecting and divided out again before
     * inverting.
     */
    public static final double UTM_SCALE_FACTOR = 0.9996;

    private GeoConvert() {
    }

    public static double DegToRad(double deg) {
        return deg / 180.0 * Math.PI;
    }

    public static double RadToDeg(double rad) {
        return rad / Math.PI * 180.0;
    }

    /** Distance along the meridian from the equator to latitude phi, in metres. */
    public static double ArcLengthOfMeridian(double phi) {
        // n is the third flattening; the series below are expanded in its powers up to the fifth.
        double n = (SM_A - SM_B) / (SM_A + SM_B);
        double alpha = ((SM_A + SM_B) / 2.0) * (1.0 + Math.pow(n, 2.0) / 4.0 + Math.pow(n, 4.0) / 64.0);
        double beta = (-3.0 * n / 2.0) + (9.0 * Math.pow(n, 3.0) / 16.0) + (-3.0 * Math.pow(n, 5.0) / 32.0);
        double gamma = (15.0 * Math.pow(n, 2.0) / 16.0) + (-15.0 * Math.pow(n, 4.0) / 32.0);
        double delta = (-35.0 * Math.pow(n, 3.0) / 48.0) + (105.0 * Math.pow(n, 5.0) / 256.0);
        double epsilon = (315.0 * Math.pow(n, 4.0) / 512.0);
        return alpha * (phi + (beta * Math.sin(2.0 * phi)) + (gamma * Math.sin(4.0 * phi))
                + (delta * Math.sin(6.0 * phi)) + (epsilon * Math.sin(8.0 * phi)));
    }

    /** Central meridian of a UTM zone, in radians: zone 47 gives 99°. */
    public static double UTMCentralMeridian(int zone) {
        return DegToRad(-183.0 + (zone * 6.0));
    }

    /** Latitude whose meridian arc equals y (the footpoint latitude), in radians. */
    public static double FootpointLatitude(double y) {
        double n = (SM_A - SM_B) / (SM_A + SM_B);
        double alpha = ((SM_A + SM_B) / 2.0) * (1 + (Math.pow(n, 2.0) / 4) + (Math.pow(n, 4.0) / 64));
        // Dividing by the same alpha as ArcLengthOfMeridian lets this series invert that one, so
        // FootpointLatitude(ArcLengthOfMeridian(phi)) comes back close to phi.
        double yy = y / alpha;
        double beta = (3.0 * n / 2.0) + (-27.0 * Math.pow(n, 3.0) / 32.0) + (269.0 * Math.pow(n, 5.0) / 512.0);
        double gamma = (21.0 * Math.pow(n, 2.0) / 16.0) + (-55.0 * Math.pow(n, 4.0) / 32.0);
        double delta = (151.0 * Math.pow(n, 3.0) / 96.0) + (-417.0 * Math.pow(n, 5.0) / 128.0);
        double epsilon = (1097.0 * Math.pow(n, 4.0) / 512.0);
        return yy + (beta * Math.sin(2.0 * yy)) + (gamma * Math.sin(4.0 * yy))
                + (delta * Math.sin(6.0 * yy)) + (epsilon * Math.sin(8.0 * yy));
    }

    /** Projects (phi, lambda) with central meridian lambda0 into unscaled x, y. */
    public static void MapLatLonToXY(double phi, double lambda, double lambda0, double[] xy) {
        // ep2 is the second eccentricity squared; nu2 scales it by cos²(phi), so it is zero at the
        // poles and largest at the equator.
        double ep2 = (Math.pow(SM_A, 2.0) - Math.pow(SM_B, 2.0)) / Math.pow(SM_B, 2.0);
        double nu2 = ep2 * Math.pow(Math.cos(phi), 2.0);
        double N = Math.pow(SM_A, 2.0) / (SM_B * Math.sqrt(1 + nu2));
        double t = Math.tan(phi);
        double t2 = t * t;
        // l is the longitude offset from the central meridian in radians; the truncated series are
        // only accurate while l stays small, as within one 6° zone.
        double l = lambda - lambda0;

        double l3coef = 1.0 - t2 + nu2;
        double l4coef = 5.0 - t2 + 9 * nu2 + 4.0 * (nu2 * nu2);
        double l5coef = 5.0 - 18.0 * t2 + (t2 * t2) + 14.0 * nu2 - 58.0 * t2 * nu2;
        double l6coef = 61.0 - 58.0 * t2 + (t2 * t2) + 270.0 * nu2 - 330.0 * t2 * nu2;
        double l7coef = 61.0 - 479.0 * t2 + 179.0 * (t2 * t2) - (t2 * t2 * t2);
        double l8coef = 1385.0 - 3111.0 * t2 + 543.0 * (t2 * t2) - (t2 * t2 * t2);

        // Easting uses odd powers of l and northing uses even powers; with l = 0 the easting is 0
        // and the northing is just the meridian arc.
        xy[0] = N * Math.cos(phi) * l
                + (N / 6.0 * Math.pow(Math.cos(phi), 3.0) * l3coef * Math.pow(l, 3.0))
                + (N / 120.0 * Math.pow(Math.cos(phi), 5.0) * l5coef * Math.pow(l, 5.0))
                + (N / 5040.0 * Math.pow(Math.cos(phi), 7.0) * l7coef * Math.pow(l, 7.0));
        xy[1] = ArcLengthOfMeridian(phi)
                + (t / 2.0 * N * Math.pow(Math.cos(phi), 2.0) * Math.pow(l, 2.0))
                + (t / 24.0 * N * Math.pow(Math.cos(phi), 4.0) * l4coef * Math.pow(l, 4.0))
                + (t / 720.0 * N * Math.pow(Math.cos(phi), 6.0) * l6coef * Math.pow(l, 6.0))
                + (t / 40320.0 * N * Math.pow(Math.cos(phi), 8.0) * l8coef * Math.pow(l, 8.0));
    }

    /** Inverse of MapLatLonToXY: philambda receives latitude and longitude in radians. */
    public static void MapXYToLatLon(double x, double y, double lambda0, double[] philambda) {
        double phif = FootpointLatitude(y);
        double ep2 = (Math.pow(SM_A, 2.0) - Math.pow(SM_B, 2.0)) / Math.pow(SM_B, 2.0);
        double cf = Math.cos(phif);
        double nuf2 = ep2 * Math.pow(cf, 2.0);
        double Nf = Math.pow(SM_A, 2.0) / (SM_B * Math.sqrt(1 + nuf2));
        // Nfpow is multiplied by Nf before each coefficient, so x1frac divides by Nf, x2frac by
        // Nf², and so on up to Nf⁸ in x8frac.
        double Nfpow = Nf;
        double tf = Math.tan(phif);
        double tf2 = tf * tf;
        double tf4 = tf2 * tf2;

        double x1frac = 1.0 / (Nfpow * cf);
        Nfpow *= Nf;
        double x2frac = tf / (2.0 * Nfpow);
        Nfpow *= Nf;
        double x3frac = 1.0 / (6.0 * Nfpow * cf);
        Nfpow *= Nf;
        double x4frac = tf / (24.0 * Nfpow);
        Nfpow *= Nf;
        double x5frac = 1.0 / (120.0 * Nfpow * cf);
        Nfpow *= Nf;
        double x6frac = tf / (720.0 * Nfpow);
        Nfpow *= Nf;
        double x7frac = 1.0 / (5040.0 * Nfpow * cf);
        Nfpow *= Nf;
        double x8frac = tf / (40320.0 * Nfpow);

        double x2poly = -1.0 - nuf2;
        double x3poly = -1.0 - 2 * tf2 - nuf2;
        double x4poly = 5.0 + 3.0 * tf2 + 6.0 * nuf2 - 6.0 * tf2 * nuf2 - 3.0 * (nuf2 * nuf2) - 9.0 * tf2 * (nuf2 * nuf2);
        double x5poly = 5.0 + 28.0 * tf2 + 24.0 * tf4 + 6.0 * nuf2 + 8.0 * tf2 * nuf2;
        double x6poly = -61.0 - 90.0 * tf2 - 45.0 * tf4 - 107.0 * nuf2 + 162.0 * tf2 * nuf2;
        double x7poly = -61.0 - 662.0 * tf2 - 1320.0 * tf4 - 720.0 * (tf4 * tf2);
        double x8poly = 1385.0 + 3633.0 * tf2 + 4095.0 * tf4 + 1575 * (tf4 * tf2);

        // Latitude takes the even powers of x and longitude the odd ones, so x = 0 returns the
        // footpoint latitude and lambda0 unchanged.
        philambda[0] = phif + x2frac * x2poly * (x * x) + x4frac * x4poly * Math.pow(x, 4.0)
                + x6frac * x6poly * Math.pow(x, 6.0) + x8frac * x8poly * Math.pow(x, 8.0);
        philambda[1] = lambda0 + x1frac * x + x3frac * x3poly * Math.pow(x, 3.0)
                + x5frac * x5poly * Math.pow(x, 5.0) + x7frac * x7poly * Math.pow(x, 7.0);
    }

    /** UTM easting and northing (false easting 500 km, false northing 10000 km south). */
    public static void LatLonToUTMXY(double lat, double lon, int zone, double[] xy) {
        MapLatLonToXY(lat, lon, UTMCentralMeridian(zone), xy);
        // A point on the central meridian has unscaled x of 0, so its easting is exactly 500000.
        xy[0] = xy[0] * UTM_SCALE_FACTOR + 500000.0;
        xy[1] = xy[1] * UTM_SCALE_FACTOR;
        // Southern latitudes give a negative northing, which is shifted up by 10000 km; the output
        // keeps no hemisphere flag, so callers of UTMXYToLatLon must pass southhemi themselves.
        if (xy[1] < 0.0) {
            xy[1] = xy[1] + 10000000.0;
        }
    }

    /** latlon receives latitude and longitude in radians. */
    public static void UTMXYToLatLon(double x, double y, int zone, boolean southhemi, double[] latlon) {
        // Undoes LatLonToUTMXY in reverse order: remove the false easting, then the scale; for the
        // south the false northing comes off before dividing by the scale.
        x -= 500000.0;
        x /= UTM_SCALE_FACTOR;
        if (southhemi) {
            y -= 10000000.0;
        }
        y /= UTM_SCALE_FACTOR;
        MapXYToLatLon(x, y, UTMCentralMeridian(zone), latlon);
    }

    /** Easting and northing of lon, lat (degrees) in its own UTM zone. */
    public static double[] toUtm(double lon, double lat) {
        // Zones are 6° wide starting at −180°; for longitude 100.5383, (280.5383 / 6) = 46.76,
        // floored to 46, plus 1 gives zone 47.
        int zone = (int) Math.floor((lon + 180.0) / 6) + 1;
        double[] xy = new double[2];
        // toUtm takes longitude first, but LatLonToUTMXY takes latitude first, so the two are
        // swapped here as they are converted to radians.
        LatLonToUTMXY(DegToRad(lat), DegToRad(lon), zone, xy);
        return xy;
    }
}
