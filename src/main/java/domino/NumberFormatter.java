package domino;

public abstract class NumberFormatter
{
	public static String formatWithCommas(long n)
	{
		if (n == 0)
		{
			return "0";
		}

		String string = "";
		long n2 = Math.abs(n);
		String string2 = n < 0 ? "-" : "";

		String string3 = n2 + "";
		int n3 = string3.length();
		int i;
		// Inserts commas from the right every three digits; the loop stops with i in -2..0, so
		// substring(0, i+3) is the leading group of 1-3 digits. Example: 1234567 -> "1,234,567".
		for (i = n3 - 3; i > 0; i -= 3)
		{
			string = "," + string3.substring(i, i + 3) + string;
		}

		return string2 + string3.substring(0, i+3) + string;
	}

	/**
	 * Scales only at 10000 and above, so 9999 stays "9999" and 15300 becomes "15.3K". Negative
	 * input is never scaled.
	 */
	public static String formatShort(long n)
	{
		if (n >= 1000000000)
		{
			return formatScaled(n, 1000000000, "B");
		}

		if (n >= 1000000)
		{
			return formatScaled(n, 1000000, "M");
		}

		if (n >= 10000)
		{
			return formatScaled(n, 1000, "K");
		}

		return n + "";
	}

	private static String formatScaled(long n, long n2, String string)
	{
		long n3 = Math.abs(n);
		String string2 = n < 0 ? "-" : "";

		long n4 = n3 / n2;
		long n5 = n3 % n2;
		// The tenths digit is shown only when the remainder is at least 0.1 of the unit, so it is
		// never "x.0". Example: 1050000 -> "1M".
		float diff = ((float)n5) * 1.0f / n2;

		String result;
		if (diff >= .1)
		{
			result = string2 + n4 + "." + (n5 * 10) / n2 + string;
		}
		else
		{
			result = string2 + n4 + string;
		}

		return result;
	}

}
