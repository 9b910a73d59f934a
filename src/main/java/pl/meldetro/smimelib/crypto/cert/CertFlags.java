/*
 * Turns a bit set of certificate check results into readable text, a three-step trust level and a
 * validation status. Message texts come from SmimeLib.getText.
 */
package pl.meldetro.smimelib.crypto.cert;

import pl.meldetro.smimelib.SmimeLib;

public final class CertFlags {
	public static String describeFlags(long flags) {
		return describeFlagsStyled(flags, false);
	}
	public static String describeFlagsStyled(long flags, boolean styled) {
		// No bits set means every check passed.
		if (0 == flags) {
			return "OK";
		}
		StringBuffer failList = new StringBuffer(100);
		
		// Bits are checked in a fixed order, 1, 2, 8, 0x400, 0x10, 4, 0x100, 0x200, 0x20, 0x40,
		// 0x800, which sets the order of the texts. Only bit 1 uses the same text in both styles;
		// the others pick from 29–38 when styled and 39–48 otherwise.
		if ( (flags & 1L)
				== 1L) {
			failList.append(SmimeLib.getText(28));
		}
		if ( (flags & 2L)
				== 2L) {
			failList.append(styled ? SmimeLib.getText(29) : SmimeLib.getText(46));
		}
		if ( (flags & 8L)
				== 8L) {
			failList.append(styled ? SmimeLib.getText(30) : SmimeLib.getText(45));
		}
		if ( (flags & 0x400L)
				== 0x400L) {
			failList.append(styled ? SmimeLib.getText(31) : SmimeLib.getText(41));
		}
		
		if ( (flags & 0x10L)
				== 0x10L) {
			failList.append(styled ? SmimeLib.getText(32) : SmimeLib.getText(39));
		}
		if ( (flags & 4L)
				== 4L) {
			failList.append(styled ? SmimeLib.getText(33) : SmimeLib.getText(44));
		}
		if ( (flags & 0x100L)
				== 0x100L) {
			failList.append(styled ? SmimeLib.getText(34) : SmimeLib.getText(40));
		}
		if ( (flags & 0x200L)
				== 0x200L) {
			failList.append(styled ? SmimeLib.getText(35) : SmimeLib.getText(43));
		}
		if ( (flags & 0x20L)
				== 0x20L) {
			failList.append(styled ? SmimeLib.getText(36) : SmimeLib.getText(47));
		}
		if ( (flags & 0x40L)
				== 0x40L) {
			failList.append(styled ? SmimeLib.getText(37) : SmimeLib.getText(48));
		}
		
		if ( (flags & 0x800L)
				== 0x800L) {
			failList.append(styled ? SmimeLib.getText(38) : SmimeLib.getText(42));
		}

		// drop the trailing separator of the last entry
		failList.setLength(failList.length() - 2);
		return failList.toString();
	}
	
	public static int trustLevel(long flags) {
		// 0 when nothing but 0x800 is set, including no bits at all; 1 when only bits inside 0xa60
		// (0x800, 0x200, 0x40, 0x20) are set; otherwise 2. Example: 0x240 gives 1 and 0x401 gives
		// 2.
		if ((~0x800L & flags) == 0L) {
			return 0;
		}
		if ((~0xa60L & flags) == 0L) {
			return 1;
		}
		return 2;
	}

	public static pl.meldetro.securephone.android.crypto.ocsp.ValidationStatus toValidationStatus(long reason) {
		final long revokedMask = 1024L;
		// Order matters: 0x400 wins over 0x200, so reason 0x600 gives REVOKED.
		if (hasAllBits(reason, revokedMask)) {
			return pl.meldetro.securephone.android.crypto.ocsp.ValidationStatus.REVOKED; 
		}
		
		if (hasAllBits(reason, 512L)) {
			return pl.meldetro.securephone.android.crypto.ocsp.ValidationStatus.UNKNOWN;
		}
		
		final long flg = 0x800L;
		// Reaching here means neither 0x400 nor 0x200 is set; only 0x800, or no bit at all, counts
		// as OK.
		if (0L == (~flg & reason)) {
			return pl.meldetro.securephone.android.crypto.ocsp.ValidationStatus.OK;
		} else {
			return pl.meldetro.securephone.android.crypto.ocsp.ValidationStatus.WARNING;

		}

	}
	
	private static boolean hasAllBits(long value, long mask) {
		return (value & mask) == mask;
	}
}
