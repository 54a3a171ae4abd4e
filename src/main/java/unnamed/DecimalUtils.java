/*
 * Wraps BigDecimal arithmetic so that sums, differences, products, quotients, remainders and
 * rounding avoid binary floating-point error. Double inputs go through Double.toString first, so
 * the short decimal a double prints is what gets computed. String inputs are parsed by the
 * BigDecimal constructor. Every method that takes a scale rejects negative values and rounds
 * HALF_UP. The class also offers random integers, count abbreviation and DecimalFormat output
 * whose patterns come from StringDecoder.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class DecimalUtils {
	
	/**
	 * Ten digits after the point for the default division helpers.
	 */
	private static final int DEFAULT_SCALE = 10;
	
	/**
	 * The bound is inclusive, so randomInt(3) returns 0, 1, 2 or 3.
	 */
	public static int randomInt(int max) {
		return randomInRange(0, max);
	}
	
	public static String divideDefault(String v1, String v2) {
		return divideScaled(v1, v2, DEFAULT_SCALE);
	}
	
	public static double divideDoubleScaled(double v1, double v2, int scale) {
		if(scale < 0) {
			throw new IllegalArgumentException(StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		// Double.toString(0.1) is "0.1", so the BigDecimal holds exactly 0.1 rather than the long
		// binary expansion new BigDecimal(0.1) would give; a zero divisor makes divide throw
		// ArithmeticException.
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.divide(b2, scale, RoundingMode.HALF_UP).doubleValue();
	}
	
	public static BigDecimal multiplyRaw(String v1, String v2) {
		// No rounding: the scale of the product is the sum of the input scales, so "1.5" times
		// "2.25" gives 3.375.
		return new BigDecimal(v1).multiply(new BigDecimal(v2));
	}
	
	public static String multiplyScaled(String v1, String v2, int scale) {
		if(scale < 0) {
			throw new IllegalArgumentException(StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		// Example: "1.005" times "1" at scale 2 gives "1.01" under HALF_UP.
		return new BigDecimal(v1).multiply(new BigDecimal(v2)).setScale(scale,BigDecimal.ROUND_HALF_UP).toString();
	}
	
	public static double subtractDouble(double v1, double v2) {
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		// Example: 0.3 minus 0.1 returns 0.2 rather than the plain double result
		// 0.19999999999999998.
		return b1.subtract(b2).doubleValue();
	}
	
	public static String divideScaled(String v1, String v2, int scale) {
		if(scale < 0) {
			throw new IllegalArgumentException(StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		// Example: "10" divided by "3" at scale 2 gives "3.33"; a zero divisor throws
		// ArithmeticException.
		return new BigDecimal(v1).divide(new BigDecimal(v2), scale, RoundingMode.HALF_UP).toString();
	}
	
	public static String addScaled(String v1, String v2, int scale)
			throws IllegalAccessException
	{
		if(scale < 0) {
			// This method and subtractScaled throw the checked IllegalAccessException rather than
			// IllegalArgumentException, so callers must catch or declare it.
			throw new IllegalAccessException(StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return new BigDecimal(v1).add(new BigDecimal(v2)).setScale(scale,BigDecimal.ROUND_HALF_UP).toString();
	}
	
	public static String addFormatted(String v1, String v2) {
		BigDecimal big1 = new BigDecimal(v1);
		BigDecimal big2 = new BigDecimal(v2);
		// The exact sum is turned into a double before formatting, so digits beyond double
		// precision can be lost.
		return new DecimalFormat(StringDecoder.decode(new byte[] {}, new byte[] {})).format(big1.add(big2).doubleValue());
	}
	
	public static double multiplyRounded(double v1, double v2, int scale) {
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		// Example: 2.5 times 1.25 is 3.125, which roundDouble at scale 2 turns into 3.13;
		// roundDouble also performs the negative-scale check.
		return roundDouble(b1.multiply(b2).doubleValue(), scale);
	}
	
	public static BigDecimal remainderScaled(BigDecimal v1, BigDecimal v2, int scale) {
		if(scale < 0) {
			throw new IllegalArgumentException(StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		// The remainder takes the sign of the dividend, so -7 remainder 3 is -1 before rescaling.
		return v1.remainder(v2).setScale(scale,BigDecimal.ROUND_HALF_UP);
	}
	
	public static int randomInRange(int min, int max) {
		if(max == min) {
			return max;
		}
		// Math.random is in [0,1), so for min 1 and max 6 the product plus min lies in [1,7) and
		// the int cast truncates it to 1 through 6 inclusive.
		return (int)(Math.random()*(max-min+1)+min);
	}
	
	public static String formatCount(long count) {
		// Zero and negatives return a fixed decoded string, and values under 10000 are shown in
		// full. Larger counts are divided by 10000, for example 12345 becomes 1.2345, then 1.2,
		// then "1.2" followed by a decoded suffix.
		if (count <= 0) {
			return StringDecoder.decode(new byte[] {}, new byte[] {});
		} else if (count < 10000) {
			return String.valueOf(count);
		} else {
			// 保留1位小数
			return new BigDecimal(count / 10000.0).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue()
					+ StringDecoder.decode(new byte[] {}, new byte[] {});
		}
	}
	
	public static double roundDouble(double v1, int scale) {
		if(scale < 0) {
			throw new IllegalArgumentException(StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		// Example: 2.345 at scale 2 returns 2.35.
		return b1.setScale(scale,BigDecimal.ROUND_HALF_UP).doubleValue();
	}
	
	public static double addDouble(double v1, double v2) {
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		// Example: 0.1 plus 0.2 returns 0.3 rather than 0.30000000000000004.
		return b1.add(b2).doubleValue();
	}
	
	public static String roundString(String v1, int scale) {
		if(scale < 0) {
			throw new IllegalArgumentException(StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		// Rounds or pads: "2.345" at scale 2 gives "2.35", and "2" at scale 2 gives "2.00".
		return new BigDecimal(v1).setScale(scale,BigDecimal.ROUND_HALF_UP).toString();
	}
	
	public static String subtractScaled(String v1, String v2, int scale)
			throws IllegalAccessException
	{
		if(scale < 0) {
			throw new IllegalAccessException(StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		BigDecimal bb1 = new BigDecimal(v1);
		BigDecimal bb2 = new BigDecimal(v2);
		return bb1.subtract(bb2).setScale(scale,BigDecimal.ROUND_HALF_UP).toString();
	}
	
	public static double divideDoubleDefault(double b1, double b2) {
		// Example: 1.0 divided by 3.0 gives 0.3333333333.
		return divideDoubleScaled(b1, b2, DEFAULT_SCALE);
	}
	
	public static String remainderString(String v1, String v2, int scale) {
		if(scale < 0) {
			throw new IllegalArgumentException(StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		// Example: "7.5" remainder "2" is 1.5, which scale 2 renders as "1.50".
		return new BigDecimal(v1).remainder(new BigDecimal(v2)).setScale(scale,BigDecimal.ROUND_HALF_UP).toString();
	}
	
	public static BigDecimal addToBigDecimal(String v1, String v2) {
		return new BigDecimal(v1).add(new BigDecimal(v2));
	}
	
	public static boolean isGreaterThan(String v1, String v2) {
		// compareTo ignores scale, so "2.0" against "2.00" returns false.
		return new BigDecimal(v1).compareTo(new BigDecimal(v2)) > 0;
	}
	
	public static String formatDouble(double b1) {
		// A new DecimalFormat is built on each call because DecimalFormat instances are not
		// thread-safe to share.
		DecimalFormat decimalFormat = new DecimalFormat(StringDecoder.decode(new byte[] {}, new byte[] {}));
		String p = decimalFormat.format(b1);
		return p;
	}
	
	public static double multiplyDouble(double v1, double v2) {
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.multiply(b2).doubleValue();
	}
	
	public static String formatString(String b1) {
		try {
			DecimalFormat decimalFormat = new DecimalFormat(StringDecoder.decode(new byte[] {}, new byte[] {}));
			String p = decimalFormat.format(Double.parseDouble(b1));
			return p;
		} catch (NumberFormatException e) {
			// Text that does not parse as a number comes back unchanged instead of failing.
			return b1;
		}
	}
	
	public static String formatDecimal(double decimalNumber) {
		// Uses the same pattern as formatDouble.
		return formatDouble(decimalNumber);
	}
	
	/**
	 * No rounding is applied; the result keeps the larger scale of the two inputs.
	 */
	public static BigDecimal subtractToBigDecimal(String v1, String v2) {
		return new BigDecimal(v1).subtract(new BigDecimal(v2));
	}
}
