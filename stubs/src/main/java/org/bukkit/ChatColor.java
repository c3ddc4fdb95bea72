// Stand-in for Bukkit's chat colours: each prints as the section sign and its code.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
	DARK_GREEN('2'), DARK_RED('4'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), YELLOW('e');

	final char code;

	ChatColor(char code) {
		this.code = code;
	}

	public String toString() {
		return "\u00A7" + code;
	}

	public static String translateAlternateColorCodes(char alternate, String text) {
		return text.replaceAll(Pattern.quote(String.valueOf(alternate)) + "(?=[0-9a-fk-orA-FK-OR])", "\u00A7");
	}
}
