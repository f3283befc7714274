package app.reflect;

import com.intellij.ide.C.n.w9;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Lazily turns numbered descriptor slots into Class, Field and Method objects and keeps each
 * result in its slot, so each slot is looked up by reflection at most once.
 */
public class MemberResolver {

    // Resolved classes, fields and methods; a slot still holds a String until it is resolved
    private static final Object[] members;
    // Descriptors for each slot
    private static final String[] cache;
    private static final long key = w9.a(-8954279741807700868L, -2772539970489130973L, null).a(100847513351917L);
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    /**
     * Only String entries are resolved with Class.forName; anything else in the slot is returned
     * as a Class.
     */
    private static Class resolveClass(long first, long second) {
        int index = slotIndex(first, second);
        Object entry = members[index];
        Class type;
        try {
            if (entry instanceof String) {
                type = Class.forName(cache[index]);
                members[index] = type;
                return type;
            }
        } catch (Exception e) {
            // Any lookup failure becomes an unchecked exception that carries only the original
            // exception's text.
            throw new RuntimeException(e.toString());
        }
        type = (Class) entry;
        return type;
    }

    /**
     * Types must match by identity, so a field whose declared type is a subclass or superclass of
     * fieldType is not matched. Returns null when nothing matches.
     */
    private static Field findDeclaredField(Class owner, String name, Class fieldType) {
        for (Field field : owner.getDeclaredFields()) {
            if (field.getName().equals(name) && field.getType() == fieldType) {
                return field;
            }
        }
        return null;
    }

    /**
     * Checks the owner itself first, then recurses depth first through its superinterfaces. The
     * first match in declaration order wins.
     */
    private static Field findInterfaceField(Class owner, String name, Class fieldType) {
        Field field = findDeclaredField(owner, name, fieldType);
        if (field != null) {
            return field;
        }
        Class[] interfaces = owner.getInterfaces();
        if (interfaces != null) {
            for (int i = 0; i < interfaces.length; i++) {
                Field inherited = findInterfaceField(interfaces[i], name, fieldType);
                if (inherited != null) {
                    return inherited;
                }
            }
        }
        return null;
    }

    // Descriptor: owner class id, field name and field type id, separated by '\b'; ids are base 36
    public static Field resolveField(long first, long second) {
        int index = slotIndex(first, second);
        Object entry = members[index];
        // A slot still holding a String has not been resolved yet. Once a match is found, the slot
        // is overwritten, so later calls return the cached Field.
        if (entry instanceof String) {
            String descriptor = cache[index];
            int nameStart = descriptor.indexOf(8);
            Class owner = resolveClass(Long.parseLong(descriptor.substring(0, nameStart), 36), 0L);
            nameStart++;
            int nameEnd = descriptor.indexOf(8, nameStart);
            String name = descriptor.substring(nameStart, nameEnd);
            nameEnd++;
            Class fieldType = resolveClass(Long.parseLong(descriptor.substring(nameEnd), 36), 0L);
            Class current = owner;
            // At each class level, declared fields are tried before that level's interfaces. The
            // walk moves up through superclasses until java.lang.Object has been tried, then
            // throws.
            while (true) {
                Field field = findDeclaredField(current, name, fieldType);
                if (field != null) {
                    members[index] = field;
                    return field;
                }
                Class[] interfaces = current.getInterfaces();
                if (interfaces != null) {
                    for (int i = 0; i < interfaces.length; i++) {
                        Field inherited = findInterfaceField(interfaces[i], name, fieldType);
                        if (inherited != null) {
                            members[index] = inherited;
                            return inherited;
                        }
                    }
                }
                if (current.getName().equals("java.lang.Object")) {
                    StringBuffer buffer = new StringBuffer();
                    buffer.append("NoSuchFieldException in ").append(owner.getName()).append(' ').append(fieldType.getName())
                            .append(' ').append(name);
                    throw new RuntimeException(buffer.toString());
                }
                current = current.getSuperclass();
                // getSuperclass returns null for interfaces and primitives, so the walk continues
                // from the class held in that fixed slot.
                if (current == null) {
                    current = resolveClass(1653225646707722L, 0L);
                }
            }
        }
        return (Field) entry;
    }

    /**
     * Name, return type and every parameter type must match exactly by identity. Overloads that
     * differ only in parameter types are therefore told apart.
     */
    private static Method findDeclaredMethod(Class owner, String name, Class returnType, int paramCount, Class[] paramTypes) {
        for (Method method : owner.getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getReturnType() == returnType) {
                Class[] parameterTypes = method.getParameterTypes();
                if (parameterTypes.length == paramCount) {
                    int i = 0;
                    while (true) {
                        if (i >= paramCount) {
                            return method;
                        }
                        // One differing parameter rejects this candidate, and the scan goes on
                        // with the next declared method.
                        if (parameterTypes[i] != paramTypes[i]) {
                            break;
                        }
                        i++;
                    }
                }
            }
        }
        return null;
    }

    private static Method findInterfaceMethod(Class owner, String name, Class returnType, int paramCount, Class[] paramTypes) {
        Method method = findDeclaredMethod(owner, name, returnType, paramCount, paramTypes);
        if (method != null) {
            return method;
        }
        Class[] interfaces = owner.getInterfaces();
        if (interfaces != null) {
            for (int i = 0; i < interfaces.length; i++) {
                Method inherited = findInterfaceMethod(interfaces[i], name, returnType, paramCount, paramTypes);
                if (inherited != null) {
                    return inherited;
                }
            }
        }
        return null;
    }

    // Descriptor: owner class id, method name, parameter type ids and return type id, separated by '\b'
    public static Method resolveMethod(long first, long second) {
        int index = slotIndex(first, second);
        Object entry = members[index];
        if (entry instanceof String) {
            String descriptor = cache[index];
            int nameStart = descriptor.indexOf(8);
            Class owner = resolveClass(Long.parseLong(descriptor.substring(0, nameStart), 36), 0L);
            nameStart++;
            int nameEnd = descriptor.indexOf(8, nameStart);
            String name = descriptor.substring(nameStart, nameEnd);
            // Counts the separators after the name; this equals the number of type ids, parameters
            // plus one return type.
            int typeCount = -1;
            int position = nameEnd;
            do {
                typeCount++;
                position++;
            } while ((position = descriptor.indexOf(8, position)) > -1);
            int paramCount;
            // A method with no parameters has a single type id, so paramCount is 0 and the array
            // is empty.
            Class[] paramTypes = new Class[paramCount = typeCount - 1];
            Class type = null;
            int typeStart = nameEnd + 1;
            for (int i = 0; i < typeCount; i++) {
                int typeEnd = descriptor.indexOf(8, typeStart);
                type = resolveClass(Long.parseLong(descriptor.substring(typeStart, typeEnd), 36), 0L);
                if (i < paramCount) {
                    paramTypes[i] = type;
                }
                typeStart = typeEnd + 1;
            }
            // the last type read is the return type
            Class current = owner;
            // The first pass checks methods declared on the owner and each superclass up to
            // java.lang.Object. Interfaces are searched only after the whole class chain has
            // failed, so a class method always wins over an interface method.
            while (true) {
                Method method = findDeclaredMethod(current, name, type, paramCount, paramTypes);
                if (method != null) {
                    members[index] = method;
                    return method;
                }
                if (current.getName().equals("java.lang.Object")) {
                    break;
                }
                if ((current = current.getSuperclass()) == null) {
                    resolveClass(1653225646707722L, 0L);
                    break;
                }
            }
            Class searched = owner;
            // The second pass walks the same superclass chain again and searches each level's
            // interfaces depth first. Where getSuperclass returns null, it continues from the
            // class held in that fixed slot.
            while (true) {
                Class[] interfaces;
                if ((interfaces = searched.getInterfaces()) != null) {
                    for (int i = 0; i < interfaces.length; i++) {
                        Method method = findInterfaceMethod(interfaces[i], name, type, paramCount, paramTypes);
                        if (method != null) {
                            members[index] = method;
                            return method;
                        }
                    }
                }
                if (searched.getName().equals("java.lang.Object")) {
                    break;
                }
                if ((searched = searched.getSuperclass()) == null) {
                    searched = resolveClass(1653225646707722L, 0L);
                }
            }
            // Reached only when neither pass matched. The message lists the owner, return type,
            // name and parameter types, and the exception is unchecked.
            StringBuffer buffer = new StringBuffer();
            buffer.append("NoSuchMethodException in ").append(owner.getName()).append(' ').append(type.getName()).append(' ')
                    .append(name).append('(');
            int i = 0;
            while (i < paramCount) {
                buffer.append(paramTypes[i].getName());
                if (++i < paramCount) {
                    buffer.append(", ");
                }
            }
            buffer.append(')');
            throw new RuntimeException(buffer.toString());
        }
        return (Method) entry;
    }

    /**
     * These overloads box primitive arguments into Object arrays in the given order, ready for
     * reflective calls.
     */
    public static Object[] args() {
        return new Object[0];
    }

    public static Object[] args(long l) {
        return new Object[]{new Long(l)};
    }

    public static Object[] args(long l, Object o) {
        return new Object[]{new Long(l), o};
    }

    public static Object[] args(short s, long l) {
        return new Object[]{new Short(s), new Long(l)};
    }

    public static Object[] args(Object o, Object o1) {
        return new Object[]{o, o1};
    }

    public static Object[] args(Object o) {
        return new Object[]{o};
    }

    public static Object[] args(Object o, long l, long l1, Object o1) {
        return new Object[]{o, new Long(l), new Long(l1), o1};
    }

    public static Object[] args(boolean z) {
        return new Object[]{new Boolean(z)};
    }

    public static Object[] args(Object o, long l, Object o1) {
        return new Object[]{o, new Long(l), o1};
    }

    public static Object[] args(Object o, int i) {
        return new Object[]{o, new Integer(i)};
    }

    public static Object[] args(int i) {
        return new Object[]{new Integer(i)};
    }

    public static Object[] args(Object o, Object o1, Object o2) {
        return new Object[]{o, o1, o2};
    }

    public static Object[] args(boolean z, boolean z1, boolean z2) {
        return new Object[]{new Boolean(z), new Boolean(z1), new Boolean(z2)};
    }

    public static Object[] args(Object o, Object o1, Object o2, Object o3) {
        return new Object[]{o, o1, o2, o3};
    }

    public static Object[] args(boolean z, boolean z1) {
        return new Object[]{new Boolean(z), new Boolean(z1)};
    }

    public static Object[] args(int i, Object o) {
        return new Object[]{new Integer(i), o};
    }

    public static Object[] args(int i, int i1) {
        return new Object[]{new Integer(i), new Integer(i1)};
    }

    public static Object[] args(Object o, int i, Object o1) {
        return new Object[]{o, new Integer(i), o1};
    }

    public static Object[] args(Object o, long l) {
        return new Object[]{o, new Long(l)};
    }

    /**
     * The low 16 bits of k1 ^ k3, mixed with a constant, select the string slot. Each slot is
     * decoded once and the interned result is cached in decodedStrings.
     */
    private static String decodeString(int k1, int k2, int k3) {
        int x = (k1 ^ k3 ^ 0xffffa9a1) & 0xffff;
        if (decodedStrings[x] == null) {
            char[] out = encodedStrings[x].toCharArray();
            int k4;
            // The low byte of the first encoded character chooses a per-string offset from this
            // table, and the default case covers 255 and anything above it.
            switch(out[0] & 0xff) {
                case(0): k4 = 0x4c; break;
                case(1): k4 = 0xdc; break;
                case(2): k4 = 0x86; break;
                case(3): k4 = 0xb2; break;
                case(4): k4 = 0x96; break;
                case(5): k4 = 0x24; break;
                case(6): k4 = 0x0a; break;
                case(7): k4 = 0x6e; break;
                case(8): k4 = 0x3a; break;
                case(9): k4 = 0xcf; break;
                case(10): k4 = 0xdf; break;
                case(11): k4 = 0xaa; break;
                case(12): k4 = 0x68; break;
                case(13): k4 = 0x2d; break;
                case(14): k4 = 0x82; break;
                case(15): k4 = 0x30; break;
                case(16): k4 = 0x66; break;
                case(17): k4 = 0x18; break;
                case(18): k4 = 0xce; break;
                case(19): k4 = 0x3e; break;
                case(20): k4 = 0x6a; break;
                case(21): k4 = 0x45; break;
                case(22): k4 = 0xbd; break;
                case(23): k4 = 0x01; break;
                case(24): k4 = 0xc0; break;
                case(25): k4 = 0xa5; break;
                case(26): k4 = 0x87; break;
                case(27): k4 = 0x7f; break;
                case(28): k4 = 0x62; break;
                case(29): k4 = 0x5d; break;
                case(30): k4 = 0xe9; break;
                case(31): k4 = 0xf8; break;
                case(32): k4 = 0xb9; break;
                case(33): k4 = 0xa2; break;
                case(34): k4 = 0x53; break;
                case(35): k4 = 0x5c; break;
                case(36): k4 = 0xd5; break;
                case(37): k4 = 0xb7; break;
                case(38): k4 = 0x5f; break;
                case(39): k4 = 0xfe; break;
                case(40): k4 = 0xf2; break;
                case(41): k4 = 0xe6; break;
                case(42): k4 = 0xf4; break;
                case(43): k4 = 0x04; break;
                case(44): k4 = 0xdd; break;
                case(45): k4 = 0x47; break;
                case(46): k4 = 0x1e; break;
                case(47): k4 = 0xe7; break;
                case(48): k4 = 0xe5; break;
                case(49): k4 = 0x7b; break;
                case(50): k4 = 0x40; break;
                case(51): k4 = 0x7d; break;
                case(52): k4 = 0x71; break;
                case(53): k4 = 0x2b; break;
                case(54): k4 = 0xc2; break;
                case(55): k4 = 0xa0; break;
                case(56): k4 = 0x9a; break;
                case(57): k4 = 0x37; break;
                case(58): k4 = 0x8d; break;
                case(59): k4 = 0x00; break;
                case(60): k4 = 0x59; break;
                case(61): k4 = 0x4b; break;
                case(62): k4 = 0x55; break;
                case(63): k4 = 0x36; break;
                case(64): k4 = 0x07; break;
                case(65): k4 = 0x57; break;
                case(66): k4 = 0x8f; break;
                case(67): k4 = 0x83; break;
                case(68): k4 = 0x48; break;
                case(69): k4 = 0xd0; break;
                case(70): k4 = 0x8c; break;
                case(71): k4 = 0x29; break;
                case(72): k4 = 0x5b; break;
                case(73): k4 = 0x49; break;
                case(74): k4 = 0x43; break;
                case(75): k4 = 0x5e; break;
                case(76): k4 = 0x15; break;
                case(77): k4 = 0xff; break;
                case(78): k4 = 0x10; break;
                case(79): k4 = 0x88; break;
                case(80): k4 = 0x2c; break;
                case(81): k4 = 0x56; break;
                case(82): k4 = 0x74; break;
                case(83): k4 = 0x22; break;
                case(84): k4 = 0xa4; break;
                case(85): k4 = 0x3b; break;
                case(86): k4 = 0xfd; break;
                case(87): k4 = 0x05; break;
                case(88): k4 = 0x35; break;
                case(89): k4 = 0x70; break;
                case(90): k4 = 0xe2; break;
                case(91): k4 = 0xb6; break;
                case(92): k4 = 0x39; break;
                case(93): k4 = 0x7a; break;
                case(94): k4 = 0xed; break;
                case(95): k4 = 0x4d; break;
                case(96): k4 = 0xb0; break;
                case(97): k4 = 0xc9; break;
                case(98): k4 = 0x99; break;
                case(99): k4 = 0x4a; break;
                case(100): k4 = 0x14; break;
                case(101): k4 = 0x23; break;
                case(102): k4 = 0xb3; break;
                case(103): k4 = 0x02; break;
                case(104): k4 = 0x94; break;
                case(105): k4 = 0xfc; break;
                case(106): k4 = 0xd3; break;
                case(107): k4 = 0x13; break;
                case(108): k4 = 0xd2; break;
                case(109): k4 = 0xe8; break;
                case(110): k4 = 0x11; break;
                case(111): k4 = 0x42; break;
                case(112): k4 = 0xeb; break;
                case(113): k4 = 0x0b; break;
                case(114): k4 = 0xd8; break;
                case(115): k4 = 0x0f; break;
                case(116): k4 = 0x58; break;
                case(117): k4 = 0xd7; break;
                case(118): k4 = 0x31; break;
                case(119): k4 = 0xe4; break;
                case(120): k4 = 0xea; break;
                case(121): k4 = 0x28; break;
                case(122): k4 = 0xe1; break;
                case(123): k4 = 0x91; break;
                case(124): k4 = 0x2f; break;
                case(125): k4 = 0xf7; break;
                case(126): k4 = 0xaf; break;
                case(127): k4 = 0x80; break;
                case(128): k4 = 0x21; break;
                case(129): k4 = 0x33; break;
                case(130): k4 = 0xfb; break;
                case(131): k4 = 0x4f; break;
                case(132): k4 = 0x5a; break;
                case(133): k4 = 0xcd; break;
                case(134): k4 = 0x2a; break;
                case(135): k4 = 0xac; break;
                case(136): k4 = 0xd1; break;
                case(137): k4 = 0x1b; break;
                case(138): k4 = 0xd9; break;
                case(139): k4 = 0x63; break;
                case(140): k4 = 0xba; break;
                case(141): k4 = 0xf1; break;
                case(142): k4 = 0xde; break;
                case(143): k4 = 0xa7; break;
                case(144): k4 = 0xbc; break;
                case(145): k4 = 0x64; break;
                case(146): k4 = 0xec; break;
                case(147): k4 = 0xf6; break;
                case(148): k4 = 0x3d; break;
                case(149): k4 = 0xc8; break;
                case(150): k4 = 0xa1; break;
                case(151): k4 = 0x73; break;
                case(152): k4 = 0x79; break;
                case(153): k4 = 0x9b; break;
                case(154): k4 = 0x9e; break;
                case(155): k4 = 0x9f; break;
                case(156): k4 = 0x09; break;
                case(157): k4 = 0xbf; break;
                case(158): k4 = 0xc3; break;
                case(159): k4 = 0x95; break;
                case(160): k4 = 0x20; break;
                case(161): k4 = 0x1f; break;
                case(162): k4 = 0x84; break;
                case(163): k4 = 0xc6; break;
                case(164): k4 = 0x27; break;
                case(165): k4 = 0x85; break;
                case(166): k4 = 0xe0; break;
                case(167): k4 = 0x51; break;
                case(168): k4 = 0x8e; break;
                case(169): k4 = 0x0c; break;
                case(170): k4 = 0x6f; break;
                case(171): k4 = 0xc5; break;
                case(172): k4 = 0x34; break;
                case(173): k4 = 0x8b; break;
                case(174): k4 = 0x90; break;
                case(175): k4 = 0x7e; break;
                case(176): k4 = 0x12; break;
                case(177): k4 = 0xa6; break;
                case(178): k4 = 0x77; break;
                case(179): k4 = 0x1a; break;
                case(180): k4 = 0x98; break;
                case(181): k4 = 0x6d; break;
                case(182): k4 = 0xae; break;
                case(183): k4 = 0x1c; break;
                case(184): k4 = 0x97; break;
                case(185): k4 = 0x89; break;
                case(186): k4 = 0xc7; break;
                case(187): k4 = 0x2e; break;
                case(188): k4 = 0x06; break;
                case(189): k4 = 0xc4; break;
                case(190): k4 = 0x0e; break;
                case(191): k4 = 0xa3; break;
                case(192): k4 = 0x41; break;
                case(193): k4 = 0x9d; break;
                case(194): k4 = 0xbe; break;
                case(195): k4 = 0xbb; break;
                case(196): k4 = 0x60; break;
                case(197): k4 = 0xcb; break;
                case(198): k4 = 0x6b; break;
                case(199): k4 = 0xd4; break;
                case(200): k4 = 0x67; break;
                case(201): k4 = 0x6c; break;
                case(202): k4 = 0xb5; break;
                case(203): k4 = 0xb4; break;
                case(204): k4 = 0xe3; break;
                case(205): k4 = 0x03; break;
                case(206): k4 = 0x75; break;
                case(207): k4 = 0xb8; break;
                case(208): k4 = 0xa9; break;
                case(209): k4 = 0xda; break;
                case(210): k4 = 0xef; break;
                case(211): k4 = 0x8a; break;
                case(212): k4 = 0x50; break;
                case(213): k4 = 0x46; break;
                case(214): k4 = 0x69; break;
                case(215): k4 = 0x52; break;
                case(216): k4 = 0x76; break;
                case(217): k4 = 0xad; break;
                case(218): k4 = 0x54; break;
                case(219): k4 = 0x9c; break;
                case(220): k4 = 0x19; break;
                case(221): k4 = 0x26; break;
                case(222): k4 = 0x65; break;
                case(223): k4 = 0xf3; break;
                case(224): k4 = 0x92; break;
                case(225): k4 = 0xca; break;
                case(226): k4 = 0x81; break;
                case(227): k4 = 0xc1; break;
                case(228): k4 = 0xee; break;
                case(229): k4 = 0xf5; break;
                case(230): k4 = 0x44; break;
                case(231): k4 = 0x72; break;
                case(232): k4 = 0xf0; break;
                case(233): k4 = 0x1d; break;
                case(234): k4 = 0x93; break;
                case(235): k4 = 0x4e; break;
                case(236): k4 = 0x17; break;
                case(237): k4 = 0x3c; break;
                case(238): k4 = 0xfa; break;
                case(239): k4 = 0x78; break;
                case(240): k4 = 0x38; break;
                case(241): k4 = 0x16; break;
                case(242): k4 = 0xd6; break;
                case(243): k4 = 0x32; break;
                case(244): k4 = 0x0d; break;
                case(245): k4 = 0xdb; break;
                case(246): k4 = 0x7c; break;
                case(247): k4 = 0xcc; break;
                case(248): k4 = 0x08; break;
                case(249): k4 = 0xf9; break;
                case(250): k4 = 0xa8; break;
                case(251): k4 = 0x61; break;
                case(252): k4 = 0xab; break;
                case(253): k4 = 0x3f; break;
                case(254): k4 = 0x25; break;
                default: k4 = 0xb1; break;
            }
            // Two running byte keys are derived from k2 ^ k3 minus the offset and wrapped into
            // 0..255. delta0 comes from the low byte and delta1 from the high byte.
            int delta0 = (k2 ^ k3) & 0xff;
            delta0 -= k4;
            if (delta0 < 0) { delta0 += 256; }
            int delta1 = (((k2 ^ k3) & 0xffff) >>> 8) - k4;
            if (delta1 < 0) { delta1 += 256; }
            // Even positions use delta0 and odd positions use delta1. After each step the key is
            // rotated right by 3 within 8 bits and mixed with the character just decoded, so every
            // character depends on all earlier ones at the same parity.
            for (int i0 = 0; i0 < out.length; i0++) {
                if (i0 % 2 == 0) {
                    out[i0] ^= delta0;
                    delta0 = (delta0 >>> 3 | delta0 << 5) ^ out[i0];
                    delta0 &= 0xff;
                } else {
                    out[i0] ^= delta1;
                    delta1 = (delta1 >>> 3 | delta1 << 5) ^ out[i0];
                    delta1 &= 0xff;
                }
            }
            decodedStrings[x] = new String(out).intern();
        }
        return decodedStrings[x];
    }
}
