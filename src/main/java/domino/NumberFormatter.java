/*
 * Formats amounts for display, either in full with comma groups or shortened with K, M or B and
 * one truncated decimal.
 */
package domino;

public abstract class NumberFormatter
{
	public static String formatWithCommas(long amount)
	{
		if (amount == 0)
		{
			return "0";
		}

		String groups = "";
		long magnitude = Math.abs(amount);
		String sign = amount < 0 ? "-" : "";

		String digits = magnitude + "";
		int i;
		// Walks back from the end in steps of three, and the leading group has i+3 digits.
		// Example: for 1234567, i goes 4 then 1, building ",234,567"; it stops at -2 and leads
		// with "1".
		for (i = digits.length() - 3; i > 0; i -= 3)
		{
			groups = "," + digits.substring(i, i + 3) + groups;
		}

		return sign + digits.substring(0, i+3) + groups;
	}

	/**
	 * Amounts under 10000, negatives included, come back unabbreviated.
	 */
	public static String formatShort(long amount)
	{
		if (amount >= 1000000000)
		{
			return formatScaled(amount, 1000000000, "B");
		}

		if (amount >= 1000000)
		{
			return formatScaled(amount, 1000000, "M");
		}

		if (amount >= 10000)
		{
			return formatScaled(amount, 1000, "K");
		}

		return amount + "";
	}

	private static String formatScaled(long amount, long unit, String suffix)
	{
		long magnitude = Math.abs(amount);
		String sign = amount < 0 ? "-" : "";

		long units = magnitude / unit;
		long remainder = magnitude % unit;
		float fraction = (float) remainder / unit;

		String result;
		// The decimal is truncated. 15990 gives 15 with remainder 990 and digit 9900/1000 = 9, so
		// "15.9K". 1050000 has fraction .05, so it is just "1M".
		if (fraction >= .1)
		{
			result = sign + units + "." + (remainder * 10) / unit + suffix;
		}
		else
		{
			result = sign + units + suffix;
		}

		return result;
	}

}
