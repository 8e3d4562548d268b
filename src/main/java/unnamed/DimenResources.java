/*
 * Declares named int identifiers as static fields of one final class, which other code reads by
 * field name. The values rise strictly down the file, and the fields are ordered by the plain
 * character order of their names, so _100sdp comes before _10sdp and the _minus block lies between
 * _9sdp and aadhaarEditTextMargin. Most steps are +1, and the values that are stepped over belong
 * to no field here. All but three fields are compile-time constants. Those three are blank finals
 * that the static block at the end assigns once, when the class is initialised.
 */
package unnamed;

/**
 * Final, and no constructor is written, so Java supplies a public no-argument one. Every member is
 * static, so an instance would hold no state of its own.
 */
public final class DimenResources {
    /**
     * The lowest value in the file, 2131165184, opens the digit-named block. _100sdp comes before
     * _10sdp because the names first differ at their fourth character, where '0' (48) is lower
     * than 's' (115). Every field here except the three blank finals is a compile-time constant,
     * so a class that reads it gets the number copied in at compile time. Changing a number here
     * therefore reaches other classes only when they are recompiled.
     */
    public static final int _100sdp = 2131165184;

    public static final int _101sdp = 2131165185;

    public static final int _102sdp = 2131165186;

    public static final int _103sdp = 2131165187;

    public static final int _104sdp = 2131165188;

    public static final int _105sdp = 2131165189;

    public static final int _106sdp = 2131165190;

    public static final int _107sdp = 2131165191;

    public static final int _108sdp = 2131165192;

    public static final int _109sdp = 2131165193;

    /**
     * 2131165194 is the start value 2131165184 plus 10, because the ten names _100sdp to _109sdp
     * all sort ahead of this one and each takes the next value.
     */
    public static final int _10sdp = 2131165194;

    /**
     * From here each decade repeats the same shape: ten three-digit names (_110 to _119) and then
     * their two-digit prefix (_11sdp). Each decade therefore uses eleven consecutive values,
     * 2131165195 to 2131165205 for this one.
     */
    public static final int _110sdp = 2131165195;

    public static final int _111sdp = 2131165196;

    public static final int _112sdp = 2131165197;

    public static final int _113sdp = 2131165198;

    public static final int _114sdp = 2131165199;

    public static final int _115sdp = 2131165200;

    public static final int _116sdp = 2131165201;

    public static final int _117sdp = 2131165202;

    public static final int _118sdp = 2131165203;

    public static final int _119sdp = 2131165204;

    /**
     * 2131165205 follows _119sdp's 2131165204 with no gap. Keeping the step at one here is what
     * lets a value be worked out from its neighbour.
     */
    public static final int _11sdp = 2131165205;

    public static final int _120sdp = 2131165206;

    public static final int _121sdp = 2131165207;

    public static final int _122sdp = 2131165208;

    public static final int _123sdp = 2131165209;

    public static final int _124sdp = 2131165210;

    public static final int _125sdp = 2131165211;

    public static final int _126sdp = 2131165212;

    public static final int _127sdp = 2131165213;

    public static final int _128sdp = 2131165214;

    public static final int _129sdp = 2131165215;

    public static final int _12sdp = 2131165216;

    public static final int _130sdp = 2131165217;

    public static final int _131sdp = 2131165218;

    public static final int _132sdp = 2131165219;

    public static final int _133sdp = 2131165220;

    public static final int _134sdp = 2131165221;

    public static final int _135sdp = 2131165222;

    public static final int _136sdp = 2131165223;

    public static final int _137sdp = 2131165224;

    public static final int _138sdp = 2131165225;

    public static final int _139sdp = 2131165226;

    public static final int _13sdp = 2131165227;

    public static final int _140sdp = 2131165228;

    public static final int _141sdp = 2131165229;

    public static final int _142sdp = 2131165230;

    public static final int _143sdp = 2131165231;

    public static final int _144sdp = 2131165232;

    public static final int _145sdp = 2131165233;

    public static final int _146sdp = 2131165234;

    public static final int _147sdp = 2131165235;

    public static final int _148sdp = 2131165236;

    /**
     * _149sdp, at 2131165237, is the last value of the first unbroken run. The next field does not
     * take 2131165238.
     */
    public static final int _149sdp = 2131165237;

    /**
     * 2131165239 sits two above _149sdp, because 2131165238 belongs to no field in this class.
     * From here the +1 steps start again.
     */
    public static final int _14sdp = 2131165239;

    public static final int _150sdp = 2131165240;

    public static final int _151sdp = 2131165241;

    public static final int _152sdp = 2131165242;

    public static final int _153sdp = 2131165243;

    public static final int _154sdp = 2131165244;

    public static final int _155sdp = 2131165245;

    public static final int _156sdp = 2131165246;

    public static final int _157sdp = 2131165247;

    public static final int _158sdp = 2131165248;

    public static final int _159sdp = 2131165249;

    /**
     * The same decade shape holds after the skipped value: _150sdp to _159sdp take 2131165240 to
     * 2131165249, then _15sdp takes 2131165250.
     */
    public static final int _15sdp = 2131165250;

    public static final int _160sdp = 2131165251;

    public static final int _161sdp = 2131165252;

    public static final int _162sdp = 2131165253;

    public static final int _163sdp = 2131165254;

    public static final int _164sdp = 2131165255;

    public static final int _165sdp = 2131165256;

    public static final int _166sdp = 2131165257;

    public static final int _167sdp = 2131165258;

    public static final int _168sdp = 2131165259;

    public static final int _169sdp = 2131165260;

    public static final int _16sdp = 2131165261;

    public static final int _170sdp = 2131165262;

    public static final int _171sdp = 2131165263;

    public static final int _172sdp = 2131165264;

    public static final int _173sdp = 2131165265;

    public static final int _174sdp = 2131165266;

    public static final int _175sdp = 2131165267;

    public static final int _176sdp = 2131165268;

    public static final int _177sdp = 2131165269;

    public static final int _178sdp = 2131165270;

    public static final int _179sdp = 2131165271;

    public static final int _17sdp = 2131165272;

    public static final int _180sdp = 2131165273;

    public static final int _181sdp = 2131165274;

    public static final int _182sdp = 2131165275;

    public static final int _183sdp = 2131165276;

    public static final int _184sdp = 2131165277;

    public static final int _185sdp = 2131165278;

    public static final int _186sdp = 2131165279;

    public static final int _187sdp = 2131165280;

    public static final int _188sdp = 2131165281;

    public static final int _189sdp = 2131165282;

    public static final int _18sdp = 2131165283;

    public static final int _190sdp = 2131165284;

    public static final int _191sdp = 2131165285;

    public static final int _192sdp = 2131165286;

    public static final int _193sdp = 2131165287;

    public static final int _194sdp = 2131165288;

    public static final int _195sdp = 2131165289;

    public static final int _196sdp = 2131165290;

    public static final int _197sdp = 2131165291;

    public static final int _198sdp = 2131165292;

    public static final int _199sdp = 2131165293;

    public static final int _19sdp = 2131165294;

    /**
     * _1sdp comes after _19sdp because in "_19sdp" against "_1sdp" the third characters are
     * compared, and '9' (57) is below 's' (115). So the single-digit name follows all of its two-
     * and three-digit extensions, at 2131165295.
     */
    public static final int _1sdp = 2131165295;

    /**
     * _200sdp starts the second hundred at 2131165296, one above _1sdp, and continues the sequence
     * unbroken.
     */
    public static final int _200sdp = 2131165296;

    public static final int _201sdp = 2131165297;

    public static final int _202sdp = 2131165298;

    public static final int _203sdp = 2131165299;

    public static final int _204sdp = 2131165300;

    public static final int _205sdp = 2131165301;

    public static final int _206sdp = 2131165302;

    public static final int _207sdp = 2131165303;

    public static final int _208sdp = 2131165304;

    public static final int _209sdp = 2131165305;

    public static final int _20sdp = 2131165306;

    public static final int _210sdp = 2131165307;

    public static final int _211sdp = 2131165308;

    public static final int _212sdp = 2131165309;

    public static final int _213sdp = 2131165310;

    public static final int _214sdp = 2131165311;

    public static final int _215sdp = 2131165312;

    public static final int _216sdp = 2131165313;

    public static final int _217sdp = 2131165314;

    public static final int _218sdp = 2131165315;

    public static final int _219sdp = 2131165316;

    public static final int _21sdp = 2131165317;

    public static final int _220sdp = 2131165318;

    public static final int _221sdp = 2131165319;

    public static final int _222sdp = 2131165320;

    public static final int _223sdp = 2131165321;

    public static final int _224sdp = 2131165322;

    public static final int _225sdp = 2131165323;

    public static final int _226sdp = 2131165324;

    public static final int _227sdp = 2131165325;

    public static final int _228sdp = 2131165326;

    public static final int _229sdp = 2131165327;

    public static final int _22sdp = 2131165328;

    public static final int _230sdp = 2131165329;

    public static final int _231sdp = 2131165330;

    public static final int _232sdp = 2131165331;

    public static final int _233sdp = 2131165332;

    public static final int _234sdp = 2131165333;

    public static final int _235sdp = 2131165334;

    public static final int _236sdp = 2131165335;

    public static final int _237sdp = 2131165336;

    public static final int _238sdp = 2131165337;

    public static final int _239sdp = 2131165338;

    public static final int _23sdp = 2131165339;

    public static final int _240sdp = 2131165340;

    public static final int _241sdp = 2131165341;

    public static final int _242sdp = 2131165342;

    public static final int _243sdp = 2131165343;

    public static final int _244sdp = 2131165344;

    public static final int _245sdp = 2131165345;

    public static final int _246sdp = 2131165346;

    public static final int _247sdp = 2131165347;

    public static final int _248sdp = 2131165348;

    public static final int _249sdp = 2131165349;

    /**
     * _24sdp takes 2131165350. The next field, _250sdp, skips 2131165351.
     */
    public static final int _24sdp = 2131165350;

    /**
     * 2131165352 is two above _24sdp, because 2131165351 belongs to no field here.
     */
    public static final int _250sdp = 2131165352;

    public static final int _251sdp = 2131165353;

    public static final int _252sdp = 2131165354;

    public static final int _253sdp = 2131165355;

    public static final int _254sdp = 2131165356;

    public static final int _255sdp = 2131165357;

    public static final int _256sdp = 2131165358;

    public static final int _257sdp = 2131165359;

    public static final int _258sdp = 2131165360;

    /**
     * _259sdp at 2131165361 ends this decade's three-digit names. The two-digit name that follows
     * skips one value.
     */
    public static final int _259sdp = 2131165361;

    /**
     * 2131165363 skips 2131165362, so _25sdp is the only two-digit name in this block whose value
     * is not one above the last three-digit name of its decade.
     */
    public static final int _25sdp = 2131165363;

    public static final int _260sdp = 2131165364;

    public static final int _261sdp = 2131165365;

    public static final int _262sdp = 2131165366;

    public static final int _263sdp = 2131165367;

    public static final int _264sdp = 2131165368;

    public static final int _265sdp = 2131165369;

    public static final int _266sdp = 2131165370;

    public static final int _267sdp = 2131165371;

    public static final int _268sdp = 2131165372;

    public static final int _269sdp = 2131165373;

    public static final int _26sdp = 2131165374;

    public static final int _270sdp = 2131165375;

    public static final int _271sdp = 2131165376;

    public static final int _272sdp = 2131165377;

    public static final int _273sdp = 2131165378;

    public static final int _274sdp = 2131165379;

    public static final int _275sdp = 2131165380;

    public static final int _276sdp = 2131165381;

    public static final int _277sdp = 2131165382;

    public static final int _278sdp = 2131165383;

    public static final int _279sdp = 2131165384;

    public static final int _27sdp = 2131165385;

    public static final int _280sdp = 2131165386;

    public static final int _281sdp = 2131165387;

    public static final int _282sdp = 2131165388;

    public static final int _283sdp = 2131165389;

    public static final int _284sdp = 2131165390;

    public static final int _285sdp = 2131165391;

    public static final int _286sdp = 2131165392;

    public static final int _287sdp = 2131165393;

    public static final int _288sdp = 2131165394;

    public static final int _289sdp = 2131165395;

    public static final int _28sdp = 2131165396;

    public static final int _290sdp = 2131165397;

    public static final int _291sdp = 2131165398;

    public static final int _292sdp = 2131165399;

    public static final int _293sdp = 2131165400;

    public static final int _294sdp = 2131165401;

    public static final int _295sdp = 2131165402;

    public static final int _296sdp = 2131165403;

    public static final int _297sdp = 2131165404;

    public static final int _298sdp = 2131165405;

    public static final int _299sdp = 2131165406;

    public static final int _29sdp = 2131165407;

    /**
     * _2sdp follows _29sdp for the same character-order reason as _1sdp, at 2131165408. Like
     * _1sdp, it is followed directly by the next hundred.
     */
    public static final int _2sdp = 2131165408;

    /**
     * _300sdp at 2131165409 starts a hundred with no skipped values up to _3sdp at 2131165519.
     */
    public static final int _300sdp = 2131165409;

    public static final int _301sdp = 2131165410;

    public static final int _302sdp = 2131165411;

    public static final int _303sdp = 2131165412;

    public static final int _304sdp = 2131165413;

    public static final int _305sdp = 2131165414;

    public static final int _306sdp = 2131165415;

    public static final int _307sdp = 2131165416;

    public static final int _308sdp = 2131165417;

    public static final int _309sdp = 2131165418;

    public static final int _30sdp = 2131165419;

    public static final int _310sdp = 2131165420;

    public static final int _311sdp = 2131165421;

    public static final int _312sdp = 2131165422;

    public static final int _313sdp = 2131165423;

    public static final int _314sdp = 2131165424;

    public static final int _315sdp = 2131165425;

    public static final int _316sdp = 2131165426;

    public static final int _317sdp = 2131165427;

    public static final int _318sdp = 2131165428;

    public static final int _319sdp = 2131165429;

    public static final int _31sdp = 2131165430;

    public static final int _320sdp = 2131165431;

    public static final int _321sdp = 2131165432;

    public static final int _322sdp = 2131165433;

    public static final int _323sdp = 2131165434;

    public static final int _324sdp = 2131165435;

    public static final int _325sdp = 2131165436;

    public static final int _326sdp = 2131165437;

    public static final int _327sdp = 2131165438;

    public static final int _328sdp = 2131165439;

    public static final int _329sdp = 2131165440;

    public static final int _32sdp = 2131165441;

    public static final int _330sdp = 2131165442;

    public static final int _331sdp = 2131165443;

    public static final int _332sdp = 2131165444;

    public static final int _333sdp = 2131165445;

    public static final int _334sdp = 2131165446;

    public static final int _335sdp = 2131165447;

    public static final int _336sdp = 2131165448;

    public static final int _337sdp = 2131165449;

    public static final int _338sdp = 2131165450;

    public static final int _339sdp = 2131165451;

    public static final int _33sdp = 2131165452;

    public static final int _340sdp = 2131165453;

    public static final int _341sdp = 2131165454;

    public static final int _342sdp = 2131165455;

    public static final int _343sdp = 2131165456;

    public static final int _344sdp = 2131165457;

    public static final int _345sdp = 2131165458;

    public static final int _346sdp = 2131165459;

    public static final int _347sdp = 2131165460;

    public static final int _348sdp = 2131165461;

    public static final int _349sdp = 2131165462;

    public static final int _34sdp = 2131165463;

    public static final int _350sdp = 2131165464;

    public static final int _351sdp = 2131165465;

    public static final int _352sdp = 2131165466;

    public static final int _353sdp = 2131165467;

    public static final int _354sdp = 2131165468;

    public static final int _355sdp = 2131165469;

    public static final int _356sdp = 2131165470;

    public static final int _357sdp = 2131165471;

    public static final int _358sdp = 2131165472;

    public static final int _359sdp = 2131165473;

    public static final int _35sdp = 2131165474;

    public static final int _360sdp = 2131165475;

    public static final int _361sdp = 2131165476;

    public static final int _362sdp = 2131165477;

    public static final int _363sdp = 2131165478;

    public static final int _364sdp = 2131165479;

    public static final int _365sdp = 2131165480;

    public static final int _366sdp = 2131165481;

    public static final int _367sdp = 2131165482;

    public static final int _368sdp = 2131165483;

    public static final int _369sdp = 2131165484;

    public static final int _36sdp = 2131165485;

    public static final int _370sdp = 2131165486;

    public static final int _371sdp = 2131165487;

    public static final int _372sdp = 2131165488;

    public static final int _373sdp = 2131165489;

    public static final int _374sdp = 2131165490;

    public static final int _375sdp = 2131165491;

    public static final int _376sdp = 2131165492;

    public static final int _377sdp = 2131165493;

    public static final int _378sdp = 2131165494;

    public static final int _379sdp = 2131165495;

    public static final int _37sdp = 2131165496;

    public static final int _380sdp = 2131165497;

    public static final int _381sdp = 2131165498;

    public static final int _382sdp = 2131165499;

    public static final int _383sdp = 2131165500;

    public static final int _384sdp = 2131165501;

    public static final int _385sdp = 2131165502;

    public static final int _386sdp = 2131165503;

    public static final int _387sdp = 2131165504;

    public static final int _388sdp = 2131165505;

    public static final int _389sdp = 2131165506;

    public static final int _38sdp = 2131165507;

    public static final int _390sdp = 2131165508;

    public static final int _391sdp = 2131165509;

    public static final int _392sdp = 2131165510;

    public static final int _393sdp = 2131165511;

    public static final int _394sdp = 2131165512;

    public static final int _395sdp = 2131165513;

    public static final int _396sdp = 2131165514;

    public static final int _397sdp = 2131165515;

    public static final int _398sdp = 2131165516;

    public static final int _399sdp = 2131165517;

    public static final int _39sdp = 2131165518;

    /**
     * _3sdp at 2131165519 closes the third hundred. It is 110 above _300sdp because 100
     * three-digit names and 10 two-digit names come between, and each takes one value.
     */
    public static final int _3sdp = 2131165519;

    /**
     * _400sdp continues at 2131165520, and the fourth hundred runs unbroken to _4sdp at
     * 2131165630.
     */
    public static final int _400sdp = 2131165520;

    public static final int _401sdp = 2131165521;

    public static final int _402sdp = 2131165522;

    public static final int _403sdp = 2131165523;

    public static final int _404sdp = 2131165524;

    public static final int _405sdp = 2131165525;

    public static final int _406sdp = 2131165526;

    public static final int _407sdp = 2131165527;

    public static final int _408sdp = 2131165528;

    public static final int _409sdp = 2131165529;

    public static final int _40sdp = 2131165530;

    public static final int _410sdp = 2131165531;

    public static final int _411sdp = 2131165532;

    public static final int _412sdp = 2131165533;

    public static final int _413sdp = 2131165534;

    public static final int _414sdp = 2131165535;

    public static final int _415sdp = 2131165536;

    public static final int _416sdp = 2131165537;

    public static final int _417sdp = 2131165538;

    public static final int _418sdp = 2131165539;

    public static final int _419sdp = 2131165540;

    public static final int _41sdp = 2131165541;

    public static final int _420sdp = 2131165542;

    public static final int _421sdp = 2131165543;

    public static final int _422sdp = 2131165544;

    public static final int _423sdp = 2131165545;

    public static final int _424sdp = 2131165546;

    public static final int _425sdp = 2131165547;

    public static final int _426sdp = 2131165548;

    public static final int _427sdp = 2131165549;

    public static final int _428sdp = 2131165550;

    public static final int _429sdp = 2131165551;

    public static final int _42sdp = 2131165552;

    public static final int _430sdp = 2131165553;

    public static final int _431sdp = 2131165554;

    public static final int _432sdp = 2131165555;

    public static final int _433sdp = 2131165556;

    public static final int _434sdp = 2131165557;

    public static final int _435sdp = 2131165558;

    public static final int _436sdp = 2131165559;

    public static final int _437sdp = 2131165560;

    public static final int _438sdp = 2131165561;

    public static final int _439sdp = 2131165562;

    public static final int _43sdp = 2131165563;

    public static final int _440sdp = 2131165564;

    public static final int _441sdp = 2131165565;

    public static final int _442sdp = 2131165566;

    public static final int _443sdp = 2131165567;

    public static final int _444sdp = 2131165568;

    public static final int _445sdp = 2131165569;

    public static final int _446sdp = 2131165570;

    public static final int _447sdp = 2131165571;

    public static final int _448sdp = 2131165572;

    public static final int _449sdp = 2131165573;

    public static final int _44sdp = 2131165574;

    public static final int _450sdp = 2131165575;

    public static final int _451sdp = 2131165576;

    public static final int _452sdp = 2131165577;

    public static final int _453sdp = 2131165578;

    public static final int _454sdp = 2131165579;

    public static final int _455sdp = 2131165580;

    public static final int _456sdp = 2131165581;

    public static final int _457sdp = 2131165582;

    public static final int _458sdp = 2131165583;

    public static final int _459sdp = 2131165584;

    public static final int _45sdp = 2131165585;

    public static final int _460sdp = 2131165586;

    public static final int _461sdp = 2131165587;

    public static final int _462sdp = 2131165588;

    public static final int _463sdp = 2131165589;

    public static final int _464sdp = 2131165590;

    public static final int _465sdp = 2131165591;

    public static final int _466sdp = 2131165592;

    public static final int _467sdp = 2131165593;

    public static final int _468sdp = 2131165594;

    public static final int _469sdp = 2131165595;

    public static final int _46sdp = 2131165596;

    public static final int _470sdp = 2131165597;

    public static final int _471sdp = 2131165598;

    public static final int _472sdp = 2131165599;

    public static final int _473sdp = 2131165600;

    public static final int _474sdp = 2131165601;

    public static final int _475sdp = 2131165602;

    public static final int _476sdp = 2131165603;

    public static final int _477sdp = 2131165604;

    public static final int _478sdp = 2131165605;

    public static final int _479sdp = 2131165606;

    public static final int _47sdp = 2131165607;

    public static final int _480sdp = 2131165608;

    public static final int _481sdp = 2131165609;

    public static final int _482sdp = 2131165610;

    public static final int _483sdp = 2131165611;

    public static final int _484sdp = 2131165612;

    public static final int _485sdp = 2131165613;

    public static final int _486sdp = 2131165614;

    public static final int _487sdp = 2131165615;

    public static final int _488sdp = 2131165616;

    public static final int _489sdp = 2131165617;

    public static final int _48sdp = 2131165618;

    public static final int _490sdp = 2131165619;

    public static final int _491sdp = 2131165620;

    public static final int _492sdp = 2131165621;

    public static final int _493sdp = 2131165622;

    public static final int _494sdp = 2131165623;

    public static final int _495sdp = 2131165624;

    public static final int _496sdp = 2131165625;

    public static final int _497sdp = 2131165626;

    public static final int _498sdp = 2131165627;

    public static final int _499sdp = 2131165628;

    public static final int _49sdp = 2131165629;

    /**
     * _4sdp at 2131165630 is again 110 above the start of its hundred, 2131165520, matching the
     * 100 three-digit and 10 two-digit names in between.
     */
    public static final int _4sdp = 2131165630;

    /**
     * _500sdp at 2131165631 opens the fifth hundred, which ends at _5sdp with 2131165741.
     */
    public static final int _500sdp = 2131165631;

    public static final int _501sdp = 2131165632;

    public static final int _502sdp = 2131165633;

    public static final int _503sdp = 2131165634;

    public static final int _504sdp = 2131165635;

    public static final int _505sdp = 2131165636;

    public static final int _506sdp = 2131165637;

    public static final int _507sdp = 2131165638;

    public static final int _508sdp = 2131165639;

    public static final int _509sdp = 2131165640;

    public static final int _50sdp = 2131165641;

    public static final int _510sdp = 2131165642;

    public static final int _511sdp = 2131165643;

    public static final int _512sdp = 2131165644;

    public static final int _513sdp = 2131165645;

    public static final int _514sdp = 2131165646;

    public static final int _515sdp = 2131165647;

    public static final int _516sdp = 2131165648;

    public static final int _517sdp = 2131165649;

    public static final int _518sdp = 2131165650;

    public static final int _519sdp = 2131165651;

    public static final int _51sdp = 2131165652;

    public static final int _520sdp = 2131165653;

    public static final int _521sdp = 2131165654;

    public static final int _522sdp = 2131165655;

    public static final int _523sdp = 2131165656;

    public static final int _524sdp = 2131165657;

    public static final int _525sdp = 2131165658;

    public static final int _526sdp = 2131165659;

    public static final int _527sdp = 2131165660;

    public static final int _528sdp = 2131165661;

    public static final int _529sdp = 2131165662;

    public static final int _52sdp = 2131165663;

    public static final int _530sdp = 2131165664;

    public static final int _531sdp = 2131165665;

    public static final int _532sdp = 2131165666;

    public static final int _533sdp = 2131165667;

    public static final int _534sdp = 2131165668;

    public static final int _535sdp = 2131165669;

    public static final int _536sdp = 2131165670;

    public static final int _537sdp = 2131165671;

    public static final int _538sdp = 2131165672;

    public static final int _539sdp = 2131165673;

    public static final int _53sdp = 2131165674;

    public static final int _540sdp = 2131165675;

    public static final int _541sdp = 2131165676;

    public static final int _542sdp = 2131165677;

    public static final int _543sdp = 2131165678;

    public static final int _544sdp = 2131165679;

    public static final int _545sdp = 2131165680;

    public static final int _546sdp = 2131165681;

    public static final int _547sdp = 2131165682;

    public static final int _548sdp = 2131165683;

    public static final int _549sdp = 2131165684;

    public static final int _54sdp = 2131165685;

    public static final int _550sdp = 2131165686;

    public static final int _551sdp = 2131165687;

    public static final int _552sdp = 2131165688;

    public static final int _553sdp = 2131165689;

    public static final int _554sdp = 2131165690;

    public static final int _555sdp = 2131165691;

    public static final int _556sdp = 2131165692;

    public static final int _557sdp = 2131165693;

    public static final int _558sdp = 2131165694;

    public static final int _559sdp = 2131165695;

    public static final int _55sdp = 2131165696;

    public static final int _560sdp = 2131165697;

    public static final int _561sdp = 2131165698;

    public static final int _562sdp = 2131165699;

    public static final int _563sdp = 2131165700;

    public static final int _564sdp = 2131165701;

    public static final int _565sdp = 2131165702;

    public static final int _566sdp = 2131165703;

    public static final int _567sdp = 2131165704;

    public static final int _568sdp = 2131165705;

    public static final int _569sdp = 2131165706;

    public static final int _56sdp = 2131165707;

    public static final int _570sdp = 2131165708;

    public static final int _571sdp = 2131165709;

    public static final int _572sdp = 2131165710;

    public static final int _573sdp = 2131165711;

    public static final int _574sdp = 2131165712;

    public static final int _575sdp = 2131165713;

    public static final int _576sdp = 2131165714;

    public static final int _577sdp = 2131165715;

    public static final int _578sdp = 2131165716;

    public static final int _579sdp = 2131165717;

    public static final int _57sdp = 2131165718;

    public static final int _580sdp = 2131165719;

    public static final int _581sdp = 2131165720;

    public static final int _582sdp = 2131165721;

    public static final int _583sdp = 2131165722;

    public static final int _584sdp = 2131165723;

    public static final int _585sdp = 2131165724;

    public static final int _586sdp = 2131165725;

    public static final int _587sdp = 2131165726;

    public static final int _588sdp = 2131165727;

    public static final int _589sdp = 2131165728;

    public static final int _58sdp = 2131165729;

    public static final int _590sdp = 2131165730;

    public static final int _591sdp = 2131165731;

    public static final int _592sdp = 2131165732;

    public static final int _593sdp = 2131165733;

    public static final int _594sdp = 2131165734;

    public static final int _595sdp = 2131165735;

    public static final int _596sdp = 2131165736;

    public static final int _597sdp = 2131165737;

    public static final int _598sdp = 2131165738;

    public static final int _599sdp = 2131165739;

    public static final int _59sdp = 2131165740;

    /**
     * _5sdp at 2131165741 is followed by _600sdp and not by a _6XX run. _600sdp is the only
     * three-digit name starting with 6.
     */
    public static final int _5sdp = 2131165741;

    /**
     * _600sdp is the largest number named in this block. It comes before _60sdp because '0' is
     * lower than 's' at the fourth character, just as _100sdp comes before _10sdp.
     */
    public static final int _600sdp = 2131165742;

    /**
     * _60sdp takes 2131165743. From here to _9sdp there are no three-digit names, so each decade
     * holds only eleven names when a single-digit name closes it, or ten names plus that digit.
     */
    public static final int _60sdp = 2131165743;

    public static final int _61sdp = 2131165744;

    public static final int _62sdp = 2131165745;

    public static final int _63sdp = 2131165746;

    public static final int _64sdp = 2131165747;

    public static final int _65sdp = 2131165748;

    public static final int _66sdp = 2131165749;

    public static final int _67sdp = 2131165750;

    public static final int _68sdp = 2131165751;

    public static final int _69sdp = 2131165752;

    /**
     * _6sdp at 2131165753 closes the sixties. Here only ten values separate it from _60sdp,
     * because the sixties have no three-digit entries apart from _600sdp, which comes earlier.
     */
    public static final int _6sdp = 2131165753;

    public static final int _70sdp = 2131165754;

    public static final int _71sdp = 2131165755;

    public static final int _72sdp = 2131165756;

    public static final int _73sdp = 2131165757;

    public static final int _74sdp = 2131165758;

    public static final int _75sdp = 2131165759;

    public static final int _76sdp = 2131165760;

    public static final int _77sdp = 2131165761;

    public static final int _78sdp = 2131165762;

    public static final int _79sdp = 2131165763;

    public static final int _7sdp = 2131165764;

    public static final int _80sdp = 2131165765;

    public static final int _81sdp = 2131165766;

    public static final int _82sdp = 2131165767;

    public static final int _83sdp = 2131165768;

    public static final int _84sdp = 2131165769;

    public static final int _85sdp = 2131165770;

    public static final int _86sdp = 2131165771;

    public static final int _87sdp = 2131165772;

    public static final int _88sdp = 2131165773;

    public static final int _89sdp = 2131165774;

    public static final int _8sdp = 2131165775;

    public static final int _90sdp = 2131165776;

    public static final int _91sdp = 2131165777;

    public static final int _92sdp = 2131165778;

    public static final int _93sdp = 2131165779;

    public static final int _94sdp = 2131165780;

    public static final int _95sdp = 2131165781;

    public static final int _96sdp = 2131165782;

    public static final int _97sdp = 2131165783;

    public static final int _98sdp = 2131165784;

    public static final int _99sdp = 2131165785;

    /**
     * _9sdp at 2131165786 ends the digit-named block. The block spans 2131165184 to 2131165786,
     * which is 603 values. Three of them (2131165238, 2131165351, 2131165362) belong to no field,
     * which leaves 600 fields, one for each name _1sdp to _600sdp.
     */
    public static final int _9sdp = 2131165786;

    /**
     * The _minus names sort after every digit-led name because 'm' (109) is above every digit.
     * They start at 2131165787, directly after _9sdp. _minus10sdp to _minus19sdp come before
     * _minus1sdp, following the same character-order rule.
     */
    public static final int _minus10sdp = 2131165787;

    public static final int _minus11sdp = 2131165788;

    public static final int _minus12sdp = 2131165789;

    public static final int _minus13sdp = 2131165790;

    public static final int _minus14sdp = 2131165791;

    public static final int _minus15sdp = 2131165792;

    public static final int _minus16sdp = 2131165793;

    public static final int _minus17sdp = 2131165794;

    public static final int _minus18sdp = 2131165795;

    public static final int _minus19sdp = 2131165796;

    /**
     * _minus1sdp at 2131165797 follows _minus19sdp (2131165796) because '9' sorts below 's'. The
     * ordering is by characters, not by number.
     */
    public static final int _minus1sdp = 2131165797;

    public static final int _minus20sdp = 2131165798;

    public static final int _minus21sdp = 2131165799;

    public static final int _minus22sdp = 2131165800;

    public static final int _minus23sdp = 2131165801;

    public static final int _minus24sdp = 2131165802;

    public static final int _minus25sdp = 2131165803;

    public static final int _minus26sdp = 2131165804;

    public static final int _minus27sdp = 2131165805;

    public static final int _minus28sdp = 2131165806;

    public static final int _minus29sdp = 2131165807;

    /**
     * _minus2sdp at 2131165808 follows the eleven names of the minus-twenty decade, counted from
     * _minus20sdp at 2131165798.
     */
    public static final int _minus2sdp = 2131165808;

    public static final int _minus30sdp = 2131165809;

    public static final int _minus31sdp = 2131165810;

    public static final int _minus32sdp = 2131165811;

    public static final int _minus33sdp = 2131165812;

    public static final int _minus34sdp = 2131165813;

    public static final int _minus35sdp = 2131165814;

    public static final int _minus36sdp = 2131165815;

    public static final int _minus37sdp = 2131165816;

    public static final int _minus38sdp = 2131165817;

    public static final int _minus39sdp = 2131165818;

    public static final int _minus3sdp = 2131165819;

    public static final int _minus40sdp = 2131165820;

    public static final int _minus41sdp = 2131165821;

    public static final int _minus42sdp = 2131165822;

    public static final int _minus43sdp = 2131165823;

    public static final int _minus44sdp = 2131165824;

    public static final int _minus45sdp = 2131165825;

    public static final int _minus46sdp = 2131165826;

    public static final int _minus47sdp = 2131165827;

    public static final int _minus48sdp = 2131165828;

    public static final int _minus49sdp = 2131165829;

    public static final int _minus4sdp = 2131165830;

    public static final int _minus50sdp = 2131165831;

    public static final int _minus51sdp = 2131165832;

    public static final int _minus52sdp = 2131165833;

    public static final int _minus53sdp = 2131165834;

    public static final int _minus54sdp = 2131165835;

    public static final int _minus55sdp = 2131165836;

    public static final int _minus56sdp = 2131165837;

    public static final int _minus57sdp = 2131165838;

    public static final int _minus58sdp = 2131165839;

    public static final int _minus59sdp = 2131165840;

    public static final int _minus5sdp = 2131165841;

    /**
     * _minus60sdp is the largest magnitude in the minus block, and as in the positive block it
     * comes before its single-digit prefix _minus6sdp.
     */
    public static final int _minus60sdp = 2131165842;

    public static final int _minus6sdp = 2131165843;

    public static final int _minus7sdp = 2131165844;

    public static final int _minus8sdp = 2131165845;

    /**
     * _minus9sdp at 2131165846 ends the minus block. 2131165787 to 2131165846 is 60 values, one
     * for each _minus1sdp to _minus60sdp, with none skipped.
     */
    public static final int _minus9sdp = 2131165846;

    /**
     * Letter-led names come after every name starting with '_', because '_' (95) is below 'a'
     * (97). Within the letter names, uppercase sorts below '_', which is why aadhaarEditTextMargin
     * and aadhaarEditTextSize ('E' is 69) come before aadhaar_field_width.
     */
    public static final int aadhaarEditTextMargin = 2131165847;

    public static final int aadhaarEditTextSize = 2131165848;

    /**
     * aadhaar_field_width takes 2131165849. Its btr_ twin, btr_aadhaar_field_width, takes
     * 2131165996, so the prefixed and unprefixed names are separate numbers, not two names for one
     * value.
     */
    public static final int aadhaar_field_width = 2131165849;

    public static final int aadhaar_summary_text_bottom_padding = 2131165850;

    public static final int aadhaar_summary_text_left_padding = 2131165851;

    public static final int aadhaar_summary_text_right_padding = 2131165852;

    public static final int aadhaar_summary_text_top_padding = 2131165853;

    /**
     * aadhaar_summary_textsize ends the aadhaar group at 2131165854. The next field skips
     * 2131165855.
     */
    public static final int aadhaar_summary_textsize = 2131165854;

    /**
     * 2131165856 skips 2131165855, which belongs to no field here. This is the first skipped value
     * after the _sdp blocks.
     */
    public static final int abc_action_bar_content_inset_material = 2131165856;

    public static final int abc_action_bar_content_inset_with_nav = 2131165857;

    public static final int abc_action_bar_default_height_material = 2131165858;

    public static final int abc_action_bar_default_padding_end_material = 2131165859;

    public static final int abc_action_bar_default_padding_start_material = 2131165860;

    public static final int abc_action_bar_elevation_material = 2131165861;

    public static final int abc_action_bar_icon_vertical_padding_material = 2131165862;

    public static final int abc_action_bar_overflow_padding_end_material = 2131165863;

    public static final int abc_action_bar_overflow_padding_start_material = 2131165864;

    /**
     * abc_action_bar_stacked_max_height and abc_action_bar_stacked_tab_max_width differ first at
     * "max" against "tab", and 'm' is below 't', so the height comes first at 2131165865.
     */
    public static final int abc_action_bar_stacked_max_height = 2131165865;

    public static final int abc_action_bar_stacked_tab_max_width = 2131165866;

    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165867;

    public static final int abc_action_bar_subtitle_top_margin_material = 2131165868;

    public static final int abc_action_button_min_height_material = 2131165869;

    public static final int abc_action_button_min_width_material = 2131165870;

    public static final int abc_action_button_min_width_overflow_material = 2131165871;

    public static final int abc_alert_dialog_button_bar_height = 2131165872;

    public static final int abc_alert_dialog_button_dimen = 2131165873;

    public static final int abc_button_inset_horizontal_material = 2131165874;

    public static final int abc_button_inset_vertical_material = 2131165875;

    public static final int abc_button_padding_horizontal_material = 2131165876;

    public static final int abc_button_padding_vertical_material = 2131165877;

    public static final int abc_cascading_menus_min_smallest_width = 2131165878;

    public static final int abc_config_prefDialogWidth = 2131165879;

    public static final int abc_control_corner_material = 2131165880;

    public static final int abc_control_inset_material = 2131165881;

    public static final int abc_control_padding_material = 2131165882;

    public static final int abc_dialog_corner_radius_material = 2131165883;

    public static final int abc_dialog_fixed_height_major = 2131165884;

    public static final int abc_dialog_fixed_height_minor = 2131165885;

    public static final int abc_dialog_fixed_width_major = 2131165886;

    public static final int abc_dialog_fixed_width_minor = 2131165887;

    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165888;

    public static final int abc_dialog_list_padding_top_no_title = 2131165889;

    public static final int abc_dialog_min_width_major = 2131165890;

    public static final int abc_dialog_min_width_minor = 2131165891;

    public static final int abc_dialog_padding_material = 2131165892;

    public static final int abc_dialog_padding_top_material = 2131165893;

    public static final int abc_dialog_title_divider_material = 2131165894;

    /**
     * The dark/light pairs keep the same rule: "dark" sorts below "light", so each _dark field is
     * one value below its _light partner, as in 2131165895 and 2131165896.
     */
    public static final int abc_disabled_alpha_material_dark = 2131165895;

    public static final int abc_disabled_alpha_material_light = 2131165896;

    public static final int abc_dropdownitem_icon_width = 2131165897;

    public static final int abc_dropdownitem_text_padding_left = 2131165898;

    public static final int abc_dropdownitem_text_padding_right = 2131165899;

    public static final int abc_edit_text_inset_bottom_material = 2131165900;

    public static final int abc_edit_text_inset_horizontal_material = 2131165901;

    public static final int abc_edit_text_inset_top_material = 2131165902;

    public static final int abc_floating_window_z = 2131165903;

    public static final int abc_list_item_height_large_material = 2131165904;

    public static final int abc_list_item_height_material = 2131165905;

    public static final int abc_list_item_height_small_material = 2131165906;

    public static final int abc_list_item_padding_horizontal_material = 2131165907;

    public static final int abc_panel_menu_list_width = 2131165908;

    public static final int abc_progress_bar_height_material = 2131165909;

    public static final int abc_search_view_preferred_height = 2131165910;

    public static final int abc_search_view_preferred_width = 2131165911;

    public static final int abc_seekbar_track_background_height_material = 2131165912;

    public static final int abc_seekbar_track_progress_height_material = 2131165913;

    public static final int abc_select_dialog_padding_start_material = 2131165914;

    public static final int abc_star_big = 2131165915;

    public static final int abc_star_medium = 2131165916;

    public static final int abc_star_small = 2131165917;

    public static final int abc_switch_padding = 2131165918;

    public static final int abc_text_size_body_1_material = 2131165919;

    public static final int abc_text_size_body_2_material = 2131165920;

    public static final int abc_text_size_button_material = 2131165921;

    public static final int abc_text_size_caption_material = 2131165922;

    public static final int abc_text_size_display_1_material = 2131165923;

    public static final int abc_text_size_display_2_material = 2131165924;

    public static final int abc_text_size_display_3_material = 2131165925;

    public static final int abc_text_size_display_4_material = 2131165926;

    public static final int abc_text_size_headline_material = 2131165927;

    public static final int abc_text_size_large_material = 2131165928;

    public static final int abc_text_size_medium_material = 2131165929;

    public static final int abc_text_size_menu_header_material = 2131165930;

    public static final int abc_text_size_menu_material = 2131165931;

    public static final int abc_text_size_small_material = 2131165932;

    public static final int abc_text_size_subhead_material = 2131165933;

    public static final int abc_text_size_subtitle_material_toolbar = 2131165934;

    public static final int abc_text_size_title_material = 2131165935;

    /**
     * abc_text_size_title_material_toolbar at 2131165936 ends the abc_ names. 2131165937 is
     * stepped over before action_bar_size.
     */
    public static final int abc_text_size_title_material_toolbar = 2131165936;

    /**
     * 2131165938 skips 2131165937. "abc_" comes before "act" because 'b' is below 'c' at the
     * second character.
     */
    public static final int action_bar_size = 2131165938;

    public static final int activity_horizontal_margin = 2131165939;

    public static final int activity_vertical_margin = 2131165940;

    public static final int ad_bottom_margin = 2131165941;

    public static final int ad_btn_height = 2131165942;

    public static final int ad_btn_padding = 2131165943;

    public static final int ad_btn_width = 2131165944;

    public static final int ad_height = 2131165945;

    public static final int ad_margin_top = 2131165946;

    public static final int ad_top_margin = 2131165947;

    /**
     * ad_width at 2131165948 ends the ad_ group. alert_dialog_text_size, which follows, skips
     * 2131165949.
     */
    public static final int ad_width = 2131165948;

    /**
     * 2131165950 skips 2131165949. "ad_" comes before "alert" because 'd' is below 'l'.
     */
    public static final int alert_dialog_text_size = 2131165950;

    /**
     * alt_num_spinner_height at 2131165951 is followed by the widest jump so far: eleven values,
     * 2131165952 to 2131165962, belong to no field.
     */
    public static final int alt_num_spinner_height = 2131165951;

    /**
     * 2131165963 comes after eleven unused values, 2131165952 to 2131165962, above
     * alt_num_spinner_height.
     */
    public static final int appcompat_dialog_background_inset = 2131165963;

    /**
     * 2131165967 skips 2131165964 to 2131165966.
     */
    public static final int back_btn_width = 2131165967;

    /**
     * 2131165973 skips 2131165968 to 2131165972. The biometric_ group then runs without gaps to
     * 2131165980.
     */
    public static final int biometric_capture_margin_top = 2131165973;

    public static final int biometric_checkbox_height = 2131165974;

    public static final int biometric_checkbox_width = 2131165975;

    public static final int biometric_field_label_text_size = 2131165976;

    public static final int biometric_label_left_margin = 2131165977;

    public static final int biometric_label_top_margin = 2131165978;

    public static final int biometric_radio_btn_label_left_margin = 2131165979;

    public static final int biometric_text_size = 2131165980;

    /**
     * 2131165988 skips the seven values 2131165981 to 2131165987 that follow biometric_text_size.
     */
    public static final int box_left_margin = 2131165988;

    public static final int box_padding = 2131165989;

    public static final int box_right_margin = 2131165990;

    public static final int box_top_margin = 2131165991;

    /**
     * "bt_" sorts before "btn_", and both before "btr_", because at the third character '_' (95)
     * is below 'n' (110), which is below 'r' (114). That fixes the order bt_customer_info, then
     * btn_mnp, then the btr_ block.
     */
    public static final int bt_customer_info_height = 2131165992;

    public static final int bt_customer_info_width = 2131165993;

    public static final int btn_mnp_height = 2131165994;

    public static final int btn_mnp_width = 2131165995;

    /**
     * The btr_ block starts at 2131165996 and runs unbroken to 2131166203, including the three
     * values the static block assigns. Many of its names repeat an unprefixed name found elsewhere
     * in this class, but each has its own value.
     */
    public static final int btr_aadhaar_field_width = 2131165996;

    public static final int btr_aadhaar_summary_text_bottom_padding = 2131165997;

    public static final int btr_aadhaar_summary_text_left_padding = 2131165998;

    public static final int btr_aadhaar_summary_text_right_padding = 2131165999;

    public static final int btr_aadhaar_summary_text_top_padding = 2131166000;

    public static final int btr_aadhaar_summary_textsize = 2131166001;

    public static final int btr_activity_horizontal_margin = 2131166002;

    public static final int btr_activity_vertical_margin = 2131166003;

    public static final int btr_ad_bottom_margin = 2131166004;

    public static final int btr_ad_btn_height = 2131166005;

    public static final int btr_ad_btn_padding = 2131166006;

    public static final int btr_ad_btn_width = 2131166007;

    public static final int btr_ad_height = 2131166008;

    public static final int btr_ad_margin_top = 2131166009;

    public static final int btr_ad_top_margin = 2131166010;

    public static final int btr_ad_width = 2131166011;

    public static final int btr_alert_dialog_text_size = 2131166012;

    public static final int btr_biometric_field_label_text_size = 2131166013;

    public static final int btr_biometric_label_left_margin = 2131166014;

    public static final int btr_biometric_label_top_margin = 2131166015;

    public static final int btr_biometric_radio_btn_label_left_margin = 2131166016;

    public static final int btr_biometric_text_size = 2131166017;

    /**
     * btr_boosters_item_name_margin_top has no unprefixed twin in this class, so the btr_ names
     * are not a one-for-one copy of the unprefixed ones.
     */
    public static final int btr_boosters_item_name_margin_top = 2131166018;

    public static final int btr_boosters_item_padding_bottom = 2131166019;

    public static final int btr_boosters_item_padding_left = 2131166020;

    public static final int btr_boosters_item_padding_right = 2131166021;

    public static final int btr_boosters_item_padding_top = 2131166022;

    public static final int btr_boosters_item_price_margin_left = 2131166023;

    public static final int btr_boosters_list_margin_top = 2131166024;

    public static final int btr_box_left_margin = 2131166025;

    public static final int btr_box_padding = 2131166026;

    public static final int btr_box_right_margin = 2131166027;

    public static final int btr_box_top_margin = 2131166028;

    public static final int btr_check_top_margin = 2131166029;

    public static final int btr_choose_icon_height = 2131166030;

    public static final int btr_choose_icon_width = 2131166031;

    public static final int btr_choose_red_text = 2131166032;

    public static final int btr_choose_white_card_height = 2131166033;

    public static final int btr_choose_white_card_width = 2131166034;

    public static final int btr_coip_myplanid_top_margin = 2131166035;

    public static final int btr_controller_font_large_heading = 2131166036;

    public static final int btr_controller_font_small_heading = 2131166037;

    /**
     * btr_controller_font_top_margin at 2131166038 is the last plain constant before
     * btr_conv_column_spacing. The static block gives that field 2131166039, which keeps the +1
     * step even though it is declared without an initializer.
     */
    public static final int btr_controller_font_top_margin = 2131166038;

    // Set in the static initializer, so not a compile-time constant.
    public static final int btr_conv_column_spacing;

    /**
     * 2131166040 is two above btr_controller_font_top_margin. The value in between goes to the
     * blank final btr_conv_column_spacing in the static block.
     */
    public static final int btr_customer_info_height = 2131166040;

    public static final int btr_customer_info_width = 2131166041;

    /**
     * btr_cyn_column_spacing is a plain constant, unlike btr_conv_column_spacing just above it. So
     * it can be a switch case label or an annotation element value, and it is inlined into classes
     * that read it.
     */
    public static final int btr_cyn_column_spacing = 2131166042;

    public static final int btr_declaration_line_spacing_extra = 2131166043;

    public static final int btr_email_login_form_width = 2131166044;

    public static final int btr_existing_acc_card_height = 2131166045;

    public static final int btr_existing_acc_value_main_width = 2131166046;

    public static final int btr_existing_acc_value_tv1_size = 2131166047;

    public static final int btr_existing_acc_value_tv2_size = 2131166048;

    public static final int btr_existing_acc_value_width = 2131166049;

    public static final int btr_fastlane_home = 2131166050;

    public static final int btr_field_top_margin = 2131166051;

    public static final int btr_field_width_type_2 = 2131166052;

    public static final int btr_field_width_type_3 = 2131166053;

    public static final int btr_finish_font_large = 2131166054;

    public static final int btr_finish_font_medium = 2131166055;

    public static final int btr_finish_font_small = 2131166056;

    public static final int btr_finish_font_very_small = 2131166057;

    public static final int btr_focus_btn_width = 2131166058;

    public static final int btr_footer_btn_height = 2131166059;

    public static final int btr_footer_btn_inbox_width = 2131166060;

    public static final int btr_footer_btn_width = 2131166061;

    public static final int btr_footer_camera_btn_height = 2131166062;

    public static final int btr_footer_camera_btn_width = 2131166063;

    public static final int btr_footer_height = 2131166064;

    public static final int btr_form_field_text_size = 2131166065;

    public static final int btr_freebie_boost_footer_height = 2131166066;

    public static final int btr_freebie_boost_footer_margin = 2131166067;

    public static final int btr_freebie_boost_other_padding = 2131166068;

    public static final int btr_freebie_boost_title_margin_bottom = 2131166069;

    public static final int btr_freebie_boost_title_margin_left = 2131166070;

    public static final int btr_freebie_boost_title_margin_right = 2131166071;

    public static final int btr_freebie_boost_title_margin_top = 2131166072;

    public static final int btr_freebie_boost_top_padding = 2131166073;

    public static final int btr_freebies_add_btn_height = 2131166074;

    public static final int btr_freebies_add_btn_width = 2131166075;

    public static final int btr_freebies_count_margin_left = 2131166076;

    public static final int btr_freebies_count_width = 2131166077;

    public static final int btr_freebies_item_name_margin_right = 2131166078;

    public static final int btr_freebies_item_name_margin_top = 2131166079;

    public static final int btr_freebies_item_padding_bottom = 2131166080;

    public static final int btr_freebies_item_scale_margin_left = 2131166081;

    public static final int btr_freebies_list_margin_left = 2131166082;

    public static final int btr_freebies_list_margin_right = 2131166083;

    public static final int btr_freebies_list_margin_top = 2131166084;

    public static final int btr_header_btn_height = 2131166085;

    public static final int btr_header_btn_width = 2131166086;

    public static final int btr_header_expandedRl_height = 2131166087;

    public static final int btr_header_height = 2131166088;

    public static final int btr_header_logo_height = 2131166089;

    public static final int btr_header_logo_width = 2131166090;

    public static final int btr_header_logoutbtn_height = 2131166091;

    public static final int btr_header_logoutbtn_width = 2131166092;

    public static final int btr_header_margin_left_right = 2131166093;

    public static final int btr_header_module_container_width = 2131166094;

    public static final int btr_header_padding_bottom = 2131166095;

    public static final int btr_header_padding_left_right = 2131166096;

    public static final int btr_header_title_text_size = 2131166097;

    /**
     * btr_homes_plan_name_width and btr_homes_recom_list_padding both sort after btr_header_
     * names, because 'o' is above 'e' at the fifth letter of the part after the prefix.
     */
    public static final int btr_homes_plan_name_width = 2131166098;

    public static final int btr_homes_recom_list_padding = 2131166099;

    public static final int btr_icon_height = 2131166100;

    public static final int btr_icon_width = 2131166101;

    public static final int btr_inbox_column_width = 2131166102;

    public static final int btr_inbox_table_title_font_size = 2131166103;

    public static final int btr_inbox_table_title_padding = 2131166104;

    public static final int btr_infinityplans_text_size = 2131166105;

    public static final int btr_margin_btn_label_box = 2131166106;

    public static final int btr_medium_font_size = 2131166107;

    public static final int btr_menu_icn_height = 2131166108;

    public static final int btr_menu_icn_width = 2131166109;

    public static final int btr_menu_item_bottomPadding = 2131166110;

    public static final int btr_module_container_top_margin = 2131166111;

    public static final int btr_my_op_id_container_height = 2131166112;

    public static final int btr_personal_detail_text_size = 2131166113;

    public static final int btr_personal_detail_top_margin = 2131166114;

    public static final int btr_picture_btn_top_margin = 2131166115;

    public static final int btr_picture_label_top_margin = 2131166116;

    public static final int btr_picture_section_left_margin = 2131166117;

    public static final int btr_plan_card_elev_high = 2131166118;

    public static final int btr_plan_card_elev_medium = 2131166119;

    public static final int btr_plan_card_radius_medium = 2131166120;

    public static final int btr_plan_divider_width = 2131166121;

    public static final int btr_plan_right_arrow_height = 2131166122;

    public static final int btr_plan_right_arrow_margin_left = 2131166123;

    public static final int btr_plan_right_arrow_margin_right = 2131166124;

    public static final int btr_plan_right_arrow_width = 2131166125;

    public static final int btr_plus_btn_width = 2131166126;

    public static final int btr_plus_margin = 2131166127;

    /**
     * btr_poaField_textViewRefBackSide_left_margin comes before btr_poaField_text_size because
     * after "text" the uppercase 'V' (86) sorts below '_' (95). The same rule places the
     * idFrontPicField fields between et_width and textViewRefBackSide.
     */
    public static final int btr_poaField_et_width = 2131166128;

    public static final int btr_poaField_idFrontPicField_height = 2131166129;

    public static final int btr_poaField_idFrontPicField_width = 2131166130;

    public static final int btr_poaField_textViewRefBackSide_left_margin = 2131166131;

    public static final int btr_poaField_text_size = 2131166132;

    public static final int btr_price_margin_right = 2131166133;

    public static final int btr_radio_btn_label_left_margin = 2131166134;

    public static final int btr_recom_bottom_spacing = 2131166135;

    public static final int btr_recom_column_spacing = 2131166136;

    public static final int btr_recom_item_card_margin = 2131166137;

    public static final int btr_recom_item_card_padding = 2131166138;

    public static final int btr_recom_item_count_margin_top = 2131166139;

    public static final int btr_recom_item_height = 2131166140;

    public static final int btr_recom_item_padding = 2131166141;

    public static final int btr_recom_item_price_height = 2131166142;

    public static final int btr_recom_item_price_margin_left = 2131166143;

    public static final int btr_recom_item_price_width = 2131166144;

    public static final int btr_recom_item_rupee_height = 2131166145;

    public static final int btr_recom_item_rupee_margin_left = 2131166146;

    public static final int btr_recom_item_rupee_margin_top = 2131166147;

    public static final int btr_recom_item_rupee_width = 2131166148;

    public static final int btr_recom_item_width = 2131166149;

    public static final int btr_recom_list_padding = 2131166150;

    public static final int btr_recom_no_plans_padding = 2131166151;

    public static final int btr_recom_retry_margin_top = 2131166152;

    public static final int btr_red_card_height = 2131166153;

    public static final int btr_red_card_width = 2131166154;

    public static final int btr_red_text = 2131166155;

    public static final int btr_rl_customer_details_textinput_inner_width = 2131166156;

    public static final int btr_rl_customer_details_textinput_width = 2131166157;

    public static final int btr_scan_btn_customer_width = 2131166158;

    public static final int btr_scan_btn_width = 2131166159;

    public static final int btr_screen_padding = 2131166160;

    public static final int btr_sim_upgrade_text_size = 2131166161;

    /**
     * btr_size_14_dp comes before btr_size_16_dp by digit order, and both come before
     * btr_size_medium because digits sort below letters.
     */
    public static final int btr_size_14_dp = 2131166162;

    public static final int btr_size_16_dp = 2131166163;

    public static final int btr_size_medium = 2131166164;

    public static final int btr_small_font_size = 2131166165;

    public static final int btr_submitButtonHeight = 2131166166;

    public static final int btr_submitButtonWidth = 2131166167;

    /**
     * btr_svg_icon_width_height takes 2131166168. The next value, 2131166169, goes to the blank
     * final btr_tariff_dialog_height in the static block.
     */
    public static final int btr_svg_icon_width_height = 2131166168;

    // Set in the static initializer, so not a compile-time constant.
    public static final int btr_tariff_dialog_height;

    /**
     * 2131166170 lies between the two blank finals: btr_tariff_dialog_height gets 2131166169 and
     * btr_tariff_dialog_width gets 2131166171. So the declared order and the value order still
     * agree across the static assignments.
     */
    public static final int btr_tariff_dialog_padding = 2131166170;

    // Set in the static initializer, so not a compile-time constant.
    public static final int btr_tariff_dialog_width;

    /**
     * 2131166172 comes directly after btr_tariff_dialog_width's 2131166171. Reading either of the
     * blank finals from another class triggers initialisation of this class, which reading this
     * constant does not.
     */
    public static final int btr_tariff_item_margin = 2131166172;

    public static final int btr_tariff_item_name_height = 2131166173;

    public static final int btr_tariff_item_name_margin_right = 2131166174;

    /**
     * btr_tariff_item_name_width has no unprefixed tariff_item_name_width in this class, while
     * tariff_item_name_height and tariff_item_name_margin_right do have twins.
     */
    public static final int btr_tariff_item_name_width = 2131166175;

    public static final int btr_tariff_item_padding = 2131166176;

    public static final int btr_tariff_item_title_width = 2131166177;

    public static final int btr_tariff_item_unit_scale_width = 2131166178;

    public static final int btr_tariff_item_unit_width = 2131166179;

    public static final int btr_tariff_item_width = 2131166180;

    public static final int btr_tariff_title_width = 2131166181;

    public static final int btr_text2_top_margin = 2131166182;

    public static final int btr_text_field_left_margin = 2131166183;

    public static final int btr_text_layout_top_margin = 2131166184;

    public static final int btr_text_top_margin = 2131166185;

    public static final int btr_title1_text = 2131166186;

    public static final int btr_title2_text = 2131166187;

    public static final int btr_update_user_image_height = 2131166188;

    public static final int btr_update_user_image_width = 2131166189;

    public static final int btr_usage_category_textsize = 2131166190;

    public static final int btr_usage_disp_textsize = 2131166191;

    public static final int btr_usage_drag_height = 2131166192;

    public static final int btr_usage_ic_height = 2131166193;

    public static final int btr_usage_ic_width = 2131166194;

    public static final int btr_usage_item_padding = 2131166195;

    public static final int btr_usage_red_tv_textsize = 2131166196;

    public static final int btr_usage_tv_textsize = 2131166197;

    public static final int btr_white_card_height = 2131166198;

    public static final int btr_white_card_width = 2131166199;

    public static final int btr_white_text = 2131166200;

    public static final int btr_x_large_font_size = 2131166201;

    public static final int btr_xx_large_font_size = 2131166202;

    /**
     * btr_xxx_large_font_size at 2131166203 ends the btr_ block. The next field skips five values.
     */
    public static final int btr_xxx_large_font_size = 2131166203;

    /**
     * 2131166209 skips 2131166204 to 2131166208 after the btr_ block.
     */
    public static final int cardview_compat_inset_shadow = 2131166209;

    public static final int cardview_default_elevation = 2131166210;

    public static final int cardview_default_radius = 2131166211;

    public static final int check_top_margin = 2131166212;

    public static final int choose_icon_height = 2131166213;

    public static final int choose_icon_width = 2131166214;

    public static final int choose_red_text = 2131166215;

    public static final int choose_white_card_height = 2131166216;

    public static final int choose_white_card_width = 2131166217;

    /**
     * 2131166223 skips 2131166218 to 2131166222.
     */
    public static final int clock_face_margin_start = 2131166223;

    /**
     * 2131166225 skips 2131166224.
     */
    public static final int compat_button_inset_horizontal_material = 2131166225;

    public static final int compat_button_inset_vertical_material = 2131166226;

    public static final int compat_button_padding_horizontal_material = 2131166227;

    public static final int compat_button_padding_vertical_material = 2131166228;

    public static final int compat_control_corner_material = 2131166229;

    public static final int compat_notification_large_icon_max_height = 2131166230;

    public static final int compat_notification_large_icon_max_width = 2131166231;

    /**
     * 2131166234 skips 2131166232 and 2131166233.
     */
    public static final int controller_font_large_heading = 2131166234;

    public static final int controller_font_small_heading = 2131166235;

    public static final int controller_font_top_margin = 2131166236;

    /**
     * conv_column_spacing is declared with an initializer, so it is a compile-time constant, while
     * its btr_ twin is a blank final set in the static block. Only this one can be used where Java
     * requires a constant expression, such as a switch case label.
     */
    public static final int conv_column_spacing = 2131166237;

    public static final int custom_menu_copyright = 2131166238;

    public static final int custom_menu_left_margin = 2131166239;

    public static final int custom_menu_left_margin_quick_stop = 2131166240;

    public static final int custom_menu_right_margin = 2131166241;

    public static final int custom_menu_title1 = 2131166242;

    public static final int custom_menu_title2 = 2131166243;

    public static final int custom_menu_top_margin = 2131166244;

    public static final int cyn_column_spacing = 2131166245;

    /**
     * 2131166247 skips 2131166246, the value between cyn_column_spacing and this field.
     */
    public static final int declaration_line_spacing_extra = 2131166247;

    public static final int def_drawer_elevation = 2131166248;

    /**
     * 2131166250 skips 2131166249.
     */
    public static final int default_dimension = 2131166250;

    /**
     * 2131166252 skips 2131166251.
     */
    public static final int design_appbar_elevation = 2131166252;

    public static final int design_bottom_navigation_active_item_max_width = 2131166253;

    public static final int design_bottom_navigation_active_item_min_width = 2131166254;

    public static final int design_bottom_navigation_active_text_size = 2131166255;

    public static final int design_bottom_navigation_elevation = 2131166256;

    public static final int design_bottom_navigation_height = 2131166257;

    public static final int design_bottom_navigation_icon_size = 2131166258;

    public static final int design_bottom_navigation_item_max_width = 2131166259;

    public static final int design_bottom_navigation_item_min_width = 2131166260;

    public static final int design_bottom_navigation_label_padding = 2131166261;

    public static final int design_bottom_navigation_margin = 2131166262;

    public static final int design_bottom_navigation_shadow_height = 2131166263;

    public static final int design_bottom_navigation_text_size = 2131166264;

    public static final int design_bottom_sheet_elevation = 2131166265;

    public static final int design_bottom_sheet_modal_elevation = 2131166266;

    public static final int design_bottom_sheet_peek_height_min = 2131166267;

    public static final int design_fab_border_width = 2131166268;

    public static final int design_fab_elevation = 2131166269;

    public static final int design_fab_image_size = 2131166270;

    public static final int design_fab_size_mini = 2131166271;

    public static final int design_fab_size_normal = 2131166272;

    public static final int design_fab_translation_z_hovered_focused = 2131166273;

    public static final int design_fab_translation_z_pressed = 2131166274;

    public static final int design_navigation_elevation = 2131166275;

    public static final int design_navigation_icon_padding = 2131166276;

    public static final int design_navigation_icon_size = 2131166277;

    public static final int design_navigation_item_horizontal_padding = 2131166278;

    public static final int design_navigation_item_icon_padding = 2131166279;

    public static final int design_navigation_item_vertical_padding = 2131166280;

    public static final int design_navigation_max_width = 2131166281;

    public static final int design_navigation_padding_bottom = 2131166282;

    public static final int design_navigation_separator_vertical_padding = 2131166283;

    public static final int design_snackbar_action_inline_max_width = 2131166284;

    public static final int design_snackbar_action_text_color_alpha = 2131166285;

    public static final int design_snackbar_background_corner_radius = 2131166286;

    public static final int design_snackbar_elevation = 2131166287;

    public static final int design_snackbar_extra_spacing_horizontal = 2131166288;

    public static final int design_snackbar_max_width = 2131166289;

    public static final int design_snackbar_min_width = 2131166290;

    public static final int design_snackbar_padding_horizontal = 2131166291;

    public static final int design_snackbar_padding_vertical = 2131166292;

    public static final int design_snackbar_padding_vertical_2lines = 2131166293;

    public static final int design_snackbar_text_size = 2131166294;

    public static final int design_tab_max_width = 2131166295;

    public static final int design_tab_scrollable_min_width = 2131166296;

    public static final int design_tab_text_size = 2131166297;

    public static final int design_tab_text_size_2line = 2131166298;

    public static final int design_textinput_caption_translate_y = 2131166299;

    /**
     * 2131166303 skips 2131166300 to 2131166302.
     */
    public static final int disabled_alpha_material_dark = 2131166303;

    public static final int disabled_alpha_material_light = 2131166304;

    /**
     * 2131166384 comes after the largest jump in the file: 79 values, 2131166305 to 2131166383,
     * belong to no field between disabled_alpha_material_light and this one.
     */
    public static final int email_login_form_height = 2131166384;

    public static final int email_login_form_margin_top = 2131166385;

    public static final int email_login_form_width = 2131166386;

    public static final int email_login_password_margin_top = 2131166387;

    public static final int email_login_text_size = 2131166388;

    public static final int email_sign_in_button_left_margin = 2131166389;

    public static final int email_sign_in_button_right_margin = 2131166390;

    /**
     * 2131166393 skips 2131166391 and 2131166392.
     */
    public static final int existing_acc_card_card_bottom_padding = 2131166393;

    public static final int existing_acc_card_card_margin = 2131166394;

    public static final int existing_acc_card_card_rl_padding = 2131166395;

    public static final int existing_acc_card_height = 2131166396;

    public static final int existing_acc_dialog_close_btn_dimen = 2131166397;

    public static final int existing_acc_dialog_height = 2131166398;

    public static final int existing_acc_dialog_iv_dimen = 2131166399;

    public static final int existing_acc_dialog_left_margin = 2131166400;

    public static final int existing_acc_dialog_right_margin = 2131166401;

    public static final int existing_acc_value_main_width = 2131166402;

    public static final int existing_acc_value_tv1_size = 2131166403;

    public static final int existing_acc_value_tv2_size = 2131166404;

    public static final int existing_acc_value_width = 2131166405;

    public static final int fab_margin = 2131166406;

    public static final int fastlane_home = 2131166407;

    public static final int fastscroll_default_thickness = 2131166408;

    public static final int fastscroll_margin = 2131166409;

    public static final int fastscroll_minimum_range = 2131166410;

    /**
     * 2131166417 skips 2131166411 to 2131166416.
     */
    public static final int field_top_margin = 2131166417;

    /**
     * 2131166420 skips 2131166418 and 2131166419.
     */
    public static final int finish_font_large = 2131166420;

    public static final int finish_font_medium = 2131166421;

    public static final int finish_font_small = 2131166422;

    public static final int finish_font_very_small = 2131166423;

    /**
     * 2131166427 skips 2131166424 to 2131166426.
     */
    public static final int focus_btn_width = 2131166427;

    public static final int focus_diameter = 2131166428;

    public static final int footer_btn_height = 2131166429;

    public static final int footer_btn_inbox_width = 2131166430;

    public static final int footer_btn_width = 2131166431;

    public static final int footer_camera_btn_height = 2131166432;

    public static final int footer_camera_btn_width = 2131166433;

    public static final int footer_height = 2131166434;

    /**
     * 2131166438 skips 2131166435 to 2131166437.
     */
    public static final int form_field_text_size = 2131166438;

    /**
     * 2131166460 skips 21 values, 2131166439 to 2131166459.
     */
    public static final int global_inner_padding = 2131166460;

    public static final int global_main_padding = 2131166461;

    public static final int global_main_top_margin = 2131166462;

    public static final int global_margin_bottom = 2131166463;

    public static final int global_margin_left = 2131166464;

    public static final int global_margin_right = 2131166465;

    public static final int global_margin_top = 2131166466;

    public static final int header_btn_height = 2131166467;

    public static final int header_btn_width = 2131166468;

    public static final int header_expandedRl_height = 2131166469;

    public static final int header_height = 2131166470;

    public static final int header_logo_height = 2131166471;

    public static final int header_logo_width = 2131166472;

    public static final int header_logoutbtn_height = 2131166473;

    public static final int header_logoutbtn_width = 2131166474;

    public static final int header_margin_left_right = 2131166475;

    public static final int header_module_container_width = 2131166476;

    public static final int header_padding_bottom = 2131166477;

    public static final int header_padding_left_right = 2131166478;

    public static final int header_title_text_size = 2131166479;

    public static final int highlight_alpha_material_colored = 2131166480;

    public static final int highlight_alpha_material_dark = 2131166481;

    public static final int highlight_alpha_material_light = 2131166482;

    public static final int hint_alpha_material_dark = 2131166483;

    public static final int hint_alpha_material_light = 2131166484;

    public static final int hint_pressed_alpha_material_dark = 2131166485;

    public static final int hint_pressed_alpha_material_light = 2131166486;

    public static final int homes_plan_name_width = 2131166487;

    public static final int homes_recom_list_padding = 2131166488;

    public static final int icon_height = 2131166489;

    /**
     * icon_width at 2131166493 is four above icon_height at 2131166489. The three values in
     * between belong to no field, so the two are not adjacent the way their btr_ twins (2131166100
     * and 2131166101) are.
     */
    public static final int icon_width = 2131166493;

    public static final int image_dimen = 2131166494;

    /**
     * 2131166497 skips 2131166495 and 2131166496.
     */
    public static final int inbox_column_width = 2131166497;

    public static final int inbox_table_title_font_size = 2131166498;

    public static final int inbox_table_title_padding = 2131166499;

    public static final int infinityplans_text_size = 2131166500;

    /**
     * 2131166502 skips 2131166501.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131166502;

    public static final int item_touch_helper_swipe_escape_max_velocity = 2131166503;

    public static final int item_touch_helper_swipe_escape_velocity = 2131166504;

    /**
     * "m3_" sorts before "map" and "material" because '3' (51) is below 'a' (97). This group
     * starts at 2131166509, after 2131166505 to 2131166508 are stepped over.
     */
    public static final int m3_alert_dialog_action_bottom_padding = 2131166509;

    public static final int m3_alert_dialog_action_top_padding = 2131166510;

    public static final int m3_alert_dialog_corner_size = 2131166511;

    public static final int m3_alert_dialog_elevation = 2131166512;

    public static final int m3_alert_dialog_icon_margin = 2131166513;

    public static final int m3_alert_dialog_icon_size = 2131166514;

    public static final int m3_alert_dialog_title_bottom_margin = 2131166515;

    public static final int m3_appbar_expanded_title_margin_bottom = 2131166516;

    public static final int m3_appbar_expanded_title_margin_horizontal = 2131166517;

    public static final int m3_appbar_scrim_height_trigger = 2131166518;

    public static final int m3_appbar_scrim_height_trigger_large = 2131166519;

    public static final int m3_appbar_scrim_height_trigger_medium = 2131166520;

    public static final int m3_appbar_size_compact = 2131166521;

    public static final int m3_appbar_size_large = 2131166522;

    public static final int m3_appbar_size_medium = 2131166523;

    public static final int m3_badge_horizontal_offset = 2131166524;

    public static final int m3_badge_radius = 2131166525;

    public static final int m3_badge_vertical_offset = 2131166526;

    public static final int m3_badge_with_text_horizontal_offset = 2131166527;

    public static final int m3_badge_with_text_radius = 2131166528;

    public static final int m3_badge_with_text_vertical_offset = 2131166529;

    public static final int m3_bottom_nav_item_active_indicator_height = 2131166530;

    public static final int m3_bottom_nav_item_active_indicator_margin_horizontal = 2131166531;

    public static final int m3_bottom_nav_item_active_indicator_width = 2131166532;

    public static final int m3_bottom_nav_item_padding_bottom = 2131166533;

    public static final int m3_bottom_nav_item_padding_top = 2131166534;

    public static final int m3_bottom_nav_min_height = 2131166535;

    public static final int m3_bottom_sheet_elevation = 2131166536;

    public static final int m3_bottom_sheet_modal_elevation = 2131166537;

    public static final int m3_bottomappbar_fab_cradle_margin = 2131166538;

    public static final int m3_bottomappbar_fab_cradle_rounded_corner_radius = 2131166539;

    public static final int m3_bottomappbar_fab_cradle_vertical_offset = 2131166540;

    public static final int m3_btn_dialog_btn_min_width = 2131166541;

    public static final int m3_btn_dialog_btn_spacing = 2131166542;

    public static final int m3_btn_disabled_elevation = 2131166543;

    public static final int m3_btn_disabled_translation_z = 2131166544;

    public static final int m3_btn_elevated_btn_elevation = 2131166545;

    public static final int m3_btn_elevation = 2131166546;

    public static final int m3_btn_icon_btn_padding_left = 2131166547;

    public static final int m3_btn_icon_btn_padding_right = 2131166548;

    public static final int m3_btn_icon_only_default_padding = 2131166549;

    public static final int m3_btn_icon_only_default_size = 2131166550;

    public static final int m3_btn_icon_only_icon_padding = 2131166551;

    public static final int m3_btn_icon_only_min_width = 2131166552;

    public static final int m3_btn_inset = 2131166553;

    public static final int m3_btn_max_width = 2131166554;

    public static final int m3_btn_padding_bottom = 2131166555;

    public static final int m3_btn_padding_left = 2131166556;

    public static final int m3_btn_padding_right = 2131166557;

    public static final int m3_btn_padding_top = 2131166558;

    public static final int m3_btn_stroke_size = 2131166559;

    public static final int m3_btn_text_btn_icon_padding_left = 2131166560;

    public static final int m3_btn_text_btn_icon_padding_right = 2131166561;

    public static final int m3_btn_text_btn_padding_left = 2131166562;

    public static final int m3_btn_text_btn_padding_right = 2131166563;

    public static final int m3_btn_translation_z_base = 2131166564;

    public static final int m3_btn_translation_z_hovered = 2131166565;

    public static final int m3_card_dragged_z = 2131166566;

    public static final int m3_card_elevated_dragged_z = 2131166567;

    public static final int m3_card_elevated_elevation = 2131166568;

    public static final int m3_card_elevated_hovered_z = 2131166569;

    public static final int m3_card_elevation = 2131166570;

    public static final int m3_card_hovered_z = 2131166571;

    public static final int m3_card_stroke_width = 2131166572;

    public static final int m3_chip_checked_hovered_translation_z = 2131166573;

    public static final int m3_chip_corner_size = 2131166574;

    public static final int m3_chip_disabled_translation_z = 2131166575;

    public static final int m3_chip_dragged_translation_z = 2131166576;

    public static final int m3_chip_elevated_elevation = 2131166577;

    public static final int m3_chip_hovered_translation_z = 2131166578;

    public static final int m3_chip_icon_size = 2131166579;

    public static final int m3_datepicker_elevation = 2131166580;

    public static final int m3_divider_heavy_thickness = 2131166581;

    public static final int m3_extended_fab_bottom_padding = 2131166582;

    public static final int m3_extended_fab_end_padding = 2131166583;

    public static final int m3_extended_fab_icon_padding = 2131166584;

    public static final int m3_extended_fab_min_height = 2131166585;

    public static final int m3_extended_fab_start_padding = 2131166586;

    public static final int m3_extended_fab_top_padding = 2131166587;

    public static final int m3_fab_border_width = 2131166588;

    public static final int m3_fab_corner_size = 2131166589;

    public static final int m3_fab_translation_z_hovered_focused = 2131166590;

    public static final int m3_fab_translation_z_pressed = 2131166591;

    public static final int m3_large_fab_max_image_size = 2131166592;

    public static final int m3_large_fab_size = 2131166593;

    public static final int m3_menu_elevation = 2131166594;

    public static final int m3_navigation_drawer_layout_corner_size = 2131166595;

    public static final int m3_navigation_item_horizontal_padding = 2131166596;

    public static final int m3_navigation_item_icon_padding = 2131166597;

    public static final int m3_navigation_item_shape_inset_bottom = 2131166598;

    public static final int m3_navigation_item_shape_inset_end = 2131166599;

    public static final int m3_navigation_item_shape_inset_start = 2131166600;

    public static final int m3_navigation_item_shape_inset_top = 2131166601;

    public static final int m3_navigation_item_vertical_padding = 2131166602;

    public static final int m3_navigation_menu_divider_horizontal_padding = 2131166603;

    public static final int m3_navigation_menu_headline_horizontal_padding = 2131166604;

    public static final int m3_navigation_rail_default_width = 2131166605;

    public static final int m3_navigation_rail_item_active_indicator_height = 2131166606;

    public static final int m3_navigation_rail_item_active_indicator_margin_horizontal = 2131166607;

    public static final int m3_navigation_rail_item_active_indicator_width = 2131166608;

    public static final int m3_navigation_rail_item_min_height = 2131166609;

    public static final int m3_navigation_rail_item_padding_bottom = 2131166610;

    public static final int m3_navigation_rail_item_padding_top = 2131166611;

    public static final int m3_ripple_default_alpha = 2131166612;

    public static final int m3_ripple_focused_alpha = 2131166613;

    public static final int m3_ripple_hovered_alpha = 2131166614;

    public static final int m3_ripple_pressed_alpha = 2131166615;

    public static final int m3_ripple_selectable_pressed_alpha = 2131166616;

    public static final int m3_slider_thumb_elevation = 2131166617;

    public static final int m3_snackbar_action_text_color_alpha = 2131166618;

    public static final int m3_snackbar_margin = 2131166619;

    /**
     * The six m3_sys_elevation_level fields take 2131166620 to 2131166625 in digit order, level0
     * to level5.
     */
    public static final int m3_sys_elevation_level0 = 2131166620;

    public static final int m3_sys_elevation_level1 = 2131166621;

    public static final int m3_sys_elevation_level2 = 2131166622;

    public static final int m3_sys_elevation_level3 = 2131166623;

    public static final int m3_sys_elevation_level4 = 2131166624;

    public static final int m3_sys_elevation_level5 = 2131166625;

    /**
     * The motion easing fields come in groups of four per curve, ordered x1, x2, y1, y2 by
     * character order. So each curve's x1 value is three below its y2 value, as with 2131166626
     * and 2131166629 here.
     */
    public static final int m3_sys_motion_easing_emphasized_accelerate_control_x1 = 2131166626;

    public static final int m3_sys_motion_easing_emphasized_accelerate_control_x2 = 2131166627;

    public static final int m3_sys_motion_easing_emphasized_accelerate_control_y1 = 2131166628;

    public static final int m3_sys_motion_easing_emphasized_accelerate_control_y2 = 2131166629;

    public static final int m3_sys_motion_easing_emphasized_decelerate_control_x1 = 2131166630;

    public static final int m3_sys_motion_easing_emphasized_decelerate_control_x2 = 2131166631;

    public static final int m3_sys_motion_easing_emphasized_decelerate_control_y1 = 2131166632;

    public static final int m3_sys_motion_easing_emphasized_decelerate_control_y2 = 2131166633;

    public static final int m3_sys_motion_easing_legacy_accelerate_control_x1 = 2131166634;

    public static final int m3_sys_motion_easing_legacy_accelerate_control_x2 = 2131166635;

    public static final int m3_sys_motion_easing_legacy_accelerate_control_y1 = 2131166636;

    public static final int m3_sys_motion_easing_legacy_accelerate_control_y2 = 2131166637;

    public static final int m3_sys_motion_easing_legacy_control_x1 = 2131166638;

    public static final int m3_sys_motion_easing_legacy_control_x2 = 2131166639;

    public static final int m3_sys_motion_easing_legacy_control_y1 = 2131166640;

    public static final int m3_sys_motion_easing_legacy_control_y2 = 2131166641;

    public static final int m3_sys_motion_easing_legacy_decelerate_control_x1 = 2131166642;

    public static final int m3_sys_motion_easing_legacy_decelerate_control_x2 = 2131166643;

    public static final int m3_sys_motion_easing_legacy_decelerate_control_y1 = 2131166644;

    public static final int m3_sys_motion_easing_legacy_decelerate_control_y2 = 2131166645;

    public static final int m3_sys_motion_easing_linear_control_x1 = 2131166646;

    public static final int m3_sys_motion_easing_linear_control_x2 = 2131166647;

    public static final int m3_sys_motion_easing_linear_control_y1 = 2131166648;

    public static final int m3_sys_motion_easing_linear_control_y2 = 2131166649;

    public static final int m3_sys_motion_easing_standard_accelerate_control_x1 = 2131166650;

    public static final int m3_sys_motion_easing_standard_accelerate_control_x2 = 2131166651;

    public static final int m3_sys_motion_easing_standard_accelerate_control_y1 = 2131166652;

    public static final int m3_sys_motion_easing_standard_accelerate_control_y2 = 2131166653;

    public static final int m3_sys_motion_easing_standard_control_x1 = 2131166654;

    public static final int m3_sys_motion_easing_standard_control_x2 = 2131166655;

    public static final int m3_sys_motion_easing_standard_control_y1 = 2131166656;

    public static final int m3_sys_motion_easing_standard_control_y2 = 2131166657;

    public static final int m3_sys_motion_easing_standard_decelerate_control_x1 = 2131166658;

    public static final int m3_sys_motion_easing_standard_decelerate_control_x2 = 2131166659;

    public static final int m3_sys_motion_easing_standard_decelerate_control_y1 = 2131166660;

    public static final int m3_sys_motion_easing_standard_decelerate_control_y2 = 2131166661;

    public static final int m3_sys_state_dragged_state_layer_opacity = 2131166662;

    public static final int m3_sys_state_focus_state_layer_opacity = 2131166663;

    public static final int m3_sys_state_hover_state_layer_opacity = 2131166664;

    public static final int m3_sys_state_pressed_state_layer_opacity = 2131166665;

    public static final int m3_timepicker_display_stroke_width = 2131166666;

    public static final int m3_timepicker_window_elevation = 2131166667;

    /**
     * map_height at 2131166700 follows 32 values, 2131166668 to 2131166699, that belong to no
     * field.
     */
    public static final int map_height = 2131166700;

    public static final int margin_btn_label_box = 2131166701;

    /**
     * 2131166713 skips 2131166702 to 2131166712.
     */
    public static final int material_bottom_sheet_max_width = 2131166713;

    public static final int material_clock_display_padding = 2131166714;

    public static final int material_clock_face_margin_top = 2131166715;

    public static final int material_clock_hand_center_dot_radius = 2131166716;

    public static final int material_clock_hand_padding = 2131166717;

    public static final int material_clock_hand_stroke_width = 2131166718;

    public static final int material_clock_number_text_padding = 2131166719;

    public static final int material_clock_number_text_size = 2131166720;

    public static final int material_clock_period_toggle_height = 2131166721;

    public static final int material_clock_period_toggle_margin_left = 2131166722;

    public static final int material_clock_period_toggle_width = 2131166723;

    public static final int material_clock_size = 2131166724;

    public static final int material_cursor_inset_bottom = 2131166725;

    public static final int material_cursor_inset_top = 2131166726;

    public static final int material_cursor_width = 2131166727;

    public static final int material_divider_thickness = 2131166728;

    public static final int material_emphasis_disabled = 2131166729;

    public static final int material_emphasis_disabled_background = 2131166730;

    public static final int material_emphasis_high_type = 2131166731;

    public static final int material_emphasis_medium = 2131166732;

    public static final int material_filled_edittext_font_1_3_padding_bottom = 2131166733;

    public static final int material_filled_edittext_font_1_3_padding_top = 2131166734;

    public static final int material_filled_edittext_font_2_0_padding_bottom = 2131166735;

    public static final int material_filled_edittext_font_2_0_padding_top = 2131166736;

    public static final int material_font_1_3_box_collapsed_padding_top = 2131166737;

    public static final int material_font_2_0_box_collapsed_padding_top = 2131166738;

    public static final int material_helper_text_default_padding_top = 2131166739;

    public static final int material_helper_text_font_1_3_padding_horizontal = 2131166740;

    public static final int material_helper_text_font_1_3_padding_top = 2131166741;

    public static final int material_input_text_to_prefix_suffix_padding = 2131166742;

    public static final int material_text_size_dp = 2131166743;

    public static final int material_text_size_sp = 2131166744;

    public static final int material_text_view_test_line_height = 2131166745;

    public static final int material_text_view_test_line_height_override = 2131166746;

    public static final int material_textinput_default_width = 2131166747;

    public static final int material_textinput_max_width = 2131166748;

    public static final int material_textinput_min_width = 2131166749;

    public static final int material_time_picker_minimum_screen_height = 2131166750;

    public static final int material_time_picker_minimum_screen_width = 2131166751;

    public static final int material_timepicker_dialog_buttons_margin_top = 2131166752;

    /**
     * 2131166791 skips 38 values, 2131166753 to 2131166790.
     */
    public static final int menu_icn_height = 2131166791;

    public static final int menu_icn_width = 2131166792;

    public static final int menu_item_bottomPadding = 2131166793;

    public static final int menu_item_height = 2131166794;

    public static final int menu_item_leftPadding = 2131166795;

    public static final int menu_item_width = 2131166796;

    public static final int menu_rightMargin = 2131166797;

    public static final int menu_topMargin = 2131166798;

    /**
     * 2131166801 skips 2131166799 and 2131166800.
     */
    public static final int module_container_top_margin = 2131166801;

    /**
     * 2131166804 skips 2131166802 and 2131166803.
     */
    public static final int mtrl_alert_dialog_background_inset_bottom = 2131166804;

    public static final int mtrl_alert_dialog_background_inset_end = 2131166805;

    public static final int mtrl_alert_dialog_background_inset_start = 2131166806;

    public static final int mtrl_alert_dialog_background_inset_top = 2131166807;

    public static final int mtrl_alert_dialog_picker_background_inset = 2131166808;

    public static final int mtrl_badge_horizontal_edge_offset = 2131166809;

    public static final int mtrl_badge_long_text_horizontal_padding = 2131166810;

    public static final int mtrl_badge_radius = 2131166811;

    public static final int mtrl_badge_text_horizontal_edge_offset = 2131166812;

    public static final int mtrl_badge_text_size = 2131166813;

    public static final int mtrl_badge_toolbar_action_menu_item_horizontal_offset = 2131166814;

    public static final int mtrl_badge_toolbar_action_menu_item_vertical_offset = 2131166815;

    public static final int mtrl_badge_with_text_radius = 2131166816;

    /**
     * mtrl_bottomappbar_fabOffsetEndMode comes before mtrl_bottomappbar_fab_bottom_margin because
     * 'O' (79) sorts below '_' (95), the same uppercase rule that orders the aadhaarEditText
     * fields.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131166817;

    public static final int mtrl_bottomappbar_fab_bottom_margin = 2131166818;

    public static final int mtrl_bottomappbar_fab_cradle_margin = 2131166819;

    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131166820;

    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131166821;

    public static final int mtrl_bottomappbar_height = 2131166822;

    public static final int mtrl_btn_corner_radius = 2131166823;

    public static final int mtrl_btn_dialog_btn_min_width = 2131166824;

    public static final int mtrl_btn_disabled_elevation = 2131166825;

    public static final int mtrl_btn_disabled_z = 2131166826;

    public static final int mtrl_btn_elevation = 2131166827;

    public static final int mtrl_btn_focused_z = 2131166828;

    public static final int mtrl_btn_hovered_z = 2131166829;

    public static final int mtrl_btn_icon_btn_padding_left = 2131166830;

    public static final int mtrl_btn_icon_padding = 2131166831;

    public static final int mtrl_btn_inset = 2131166832;

    public static final int mtrl_btn_letter_spacing = 2131166833;

    public static final int mtrl_btn_max_width = 2131166834;

    public static final int mtrl_btn_padding_bottom = 2131166835;

    public static final int mtrl_btn_padding_left = 2131166836;

    public static final int mtrl_btn_padding_right = 2131166837;

    public static final int mtrl_btn_padding_top = 2131166838;

    public static final int mtrl_btn_pressed_z = 2131166839;

    public static final int mtrl_btn_snackbar_margin_horizontal = 2131166840;

    public static final int mtrl_btn_stroke_size = 2131166841;

    public static final int mtrl_btn_text_btn_icon_padding = 2131166842;

    public static final int mtrl_btn_text_btn_padding_left = 2131166843;

    public static final int mtrl_btn_text_btn_padding_right = 2131166844;

    public static final int mtrl_btn_text_size = 2131166845;

    public static final int mtrl_btn_z = 2131166846;

    public static final int mtrl_calendar_action_confirm_button_min_width = 2131166847;

    public static final int mtrl_calendar_action_height = 2131166848;

    public static final int mtrl_calendar_action_padding = 2131166849;

    public static final int mtrl_calendar_bottom_padding = 2131166850;

    public static final int mtrl_calendar_content_padding = 2131166851;

    public static final int mtrl_calendar_day_corner = 2131166852;

    public static final int mtrl_calendar_day_height = 2131166853;

    public static final int mtrl_calendar_day_horizontal_padding = 2131166854;

    public static final int mtrl_calendar_day_today_stroke = 2131166855;

    public static final int mtrl_calendar_day_vertical_padding = 2131166856;

    public static final int mtrl_calendar_day_width = 2131166857;

    public static final int mtrl_calendar_days_of_week_height = 2131166858;

    public static final int mtrl_calendar_dialog_background_inset = 2131166859;

    public static final int mtrl_calendar_header_content_padding = 2131166860;

    public static final int mtrl_calendar_header_content_padding_fullscreen = 2131166861;

    public static final int mtrl_calendar_header_divider_thickness = 2131166862;

    public static final int mtrl_calendar_header_height = 2131166863;

    public static final int mtrl_calendar_header_height_fullscreen = 2131166864;

    public static final int mtrl_calendar_header_selection_line_height = 2131166865;

    public static final int mtrl_calendar_header_text_padding = 2131166866;

    public static final int mtrl_calendar_header_toggle_margin_bottom = 2131166867;

    public static final int mtrl_calendar_header_toggle_margin_top = 2131166868;

    public static final int mtrl_calendar_landscape_header_width = 2131166869;

    public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2131166870;

    public static final int mtrl_calendar_month_horizontal_padding = 2131166871;

    public static final int mtrl_calendar_month_vertical_padding = 2131166872;

    public static final int mtrl_calendar_navigation_bottom_padding = 2131166873;

    public static final int mtrl_calendar_navigation_height = 2131166874;

    public static final int mtrl_calendar_navigation_top_padding = 2131166875;

    public static final int mtrl_calendar_pre_l_text_clip_padding = 2131166876;

    public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 2131166877;

    public static final int mtrl_calendar_selection_text_baseline_to_bottom = 2131166878;

    public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2131166879;

    public static final int mtrl_calendar_selection_text_baseline_to_top = 2131166880;

    public static final int mtrl_calendar_text_input_padding_top = 2131166881;

    public static final int mtrl_calendar_title_baseline_to_top = 2131166882;

    public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 2131166883;

    public static final int mtrl_calendar_year_corner = 2131166884;

    public static final int mtrl_calendar_year_height = 2131166885;

    public static final int mtrl_calendar_year_horizontal_padding = 2131166886;

    public static final int mtrl_calendar_year_vertical_padding = 2131166887;

    public static final int mtrl_calendar_year_width = 2131166888;

    public static final int mtrl_card_checked_icon_margin = 2131166889;

    public static final int mtrl_card_checked_icon_size = 2131166890;

    public static final int mtrl_card_corner_radius = 2131166891;

    public static final int mtrl_card_dragged_z = 2131166892;

    public static final int mtrl_card_elevation = 2131166893;

    public static final int mtrl_card_spacing = 2131166894;

    public static final int mtrl_chip_pressed_translation_z = 2131166895;

    public static final int mtrl_chip_text_size = 2131166896;

    public static final int mtrl_exposed_dropdown_menu_popup_elevation = 2131166897;

    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2131166898;

    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 2131166899;

    public static final int mtrl_extended_fab_bottom_padding = 2131166900;

    public static final int mtrl_extended_fab_corner_radius = 2131166901;

    public static final int mtrl_extended_fab_disabled_elevation = 2131166902;

    public static final int mtrl_extended_fab_disabled_translation_z = 2131166903;

    public static final int mtrl_extended_fab_elevation = 2131166904;

    public static final int mtrl_extended_fab_end_padding = 2131166905;

    public static final int mtrl_extended_fab_end_padding_icon = 2131166906;

    public static final int mtrl_extended_fab_icon_size = 2131166907;

    public static final int mtrl_extended_fab_icon_text_spacing = 2131166908;

    public static final int mtrl_extended_fab_min_height = 2131166909;

    public static final int mtrl_extended_fab_min_width = 2131166910;

    public static final int mtrl_extended_fab_start_padding = 2131166911;

    public static final int mtrl_extended_fab_start_padding_icon = 2131166912;

    public static final int mtrl_extended_fab_top_padding = 2131166913;

    public static final int mtrl_extended_fab_translation_z_base = 2131166914;

    public static final int mtrl_extended_fab_translation_z_hovered_focused = 2131166915;

    public static final int mtrl_extended_fab_translation_z_pressed = 2131166916;

    public static final int mtrl_fab_elevation = 2131166917;

    public static final int mtrl_fab_min_touch_target = 2131166918;

    public static final int mtrl_fab_translation_z_hovered_focused = 2131166919;

    public static final int mtrl_fab_translation_z_pressed = 2131166920;

    public static final int mtrl_high_ripple_default_alpha = 2131166921;

    public static final int mtrl_high_ripple_focused_alpha = 2131166922;

    public static final int mtrl_high_ripple_hovered_alpha = 2131166923;

    public static final int mtrl_high_ripple_pressed_alpha = 2131166924;

    public static final int mtrl_large_touch_target = 2131166925;

    public static final int mtrl_low_ripple_default_alpha = 2131166926;

    public static final int mtrl_low_ripple_focused_alpha = 2131166927;

    public static final int mtrl_low_ripple_hovered_alpha = 2131166928;

    public static final int mtrl_low_ripple_pressed_alpha = 2131166929;

    public static final int mtrl_min_touch_target_size = 2131166930;

    public static final int mtrl_navigation_bar_item_default_icon_size = 2131166931;

    public static final int mtrl_navigation_bar_item_default_margin = 2131166932;

    public static final int mtrl_navigation_elevation = 2131166933;

    public static final int mtrl_navigation_item_horizontal_padding = 2131166934;

    public static final int mtrl_navigation_item_icon_padding = 2131166935;

    public static final int mtrl_navigation_item_icon_size = 2131166936;

    public static final int mtrl_navigation_item_shape_horizontal_margin = 2131166937;

    public static final int mtrl_navigation_item_shape_vertical_margin = 2131166938;

    public static final int mtrl_navigation_rail_active_text_size = 2131166939;

    public static final int mtrl_navigation_rail_compact_width = 2131166940;

    public static final int mtrl_navigation_rail_default_width = 2131166941;

    public static final int mtrl_navigation_rail_elevation = 2131166942;

    public static final int mtrl_navigation_rail_icon_margin = 2131166943;

    public static final int mtrl_navigation_rail_icon_size = 2131166944;

    public static final int mtrl_navigation_rail_margin = 2131166945;

    public static final int mtrl_navigation_rail_text_bottom_margin = 2131166946;

    public static final int mtrl_navigation_rail_text_size = 2131166947;

    public static final int mtrl_progress_circular_inset = 2131166948;

    public static final int mtrl_progress_circular_inset_extra_small = 2131166949;

    public static final int mtrl_progress_circular_inset_medium = 2131166950;

    public static final int mtrl_progress_circular_inset_small = 2131166951;

    public static final int mtrl_progress_circular_radius = 2131166952;

    public static final int mtrl_progress_circular_size = 2131166953;

    public static final int mtrl_progress_circular_size_extra_small = 2131166954;

    public static final int mtrl_progress_circular_size_medium = 2131166955;

    public static final int mtrl_progress_circular_size_small = 2131166956;

    public static final int mtrl_progress_circular_track_thickness_extra_small = 2131166957;

    public static final int mtrl_progress_circular_track_thickness_medium = 2131166958;

    public static final int mtrl_progress_circular_track_thickness_small = 2131166959;

    public static final int mtrl_progress_indicator_full_rounded_corner_radius = 2131166960;

    public static final int mtrl_progress_track_thickness = 2131166961;

    public static final int mtrl_shape_corner_size_large_component = 2131166962;

    public static final int mtrl_shape_corner_size_medium_component = 2131166963;

    public static final int mtrl_shape_corner_size_small_component = 2131166964;

    public static final int mtrl_slider_halo_radius = 2131166965;

    public static final int mtrl_slider_label_padding = 2131166966;

    public static final int mtrl_slider_label_radius = 2131166967;

    public static final int mtrl_slider_label_square_side = 2131166968;

    public static final int mtrl_slider_thumb_elevation = 2131166969;

    public static final int mtrl_slider_thumb_radius = 2131166970;

    public static final int mtrl_slider_track_height = 2131166971;

    public static final int mtrl_slider_track_side_padding = 2131166972;

    public static final int mtrl_slider_track_top = 2131166973;

    public static final int mtrl_slider_widget_height = 2131166974;

    public static final int mtrl_snackbar_action_text_color_alpha = 2131166975;

    public static final int mtrl_snackbar_background_corner_radius = 2131166976;

    public static final int mtrl_snackbar_background_overlay_color_alpha = 2131166977;

    public static final int mtrl_snackbar_margin = 2131166978;

    public static final int mtrl_snackbar_message_margin_horizontal = 2131166979;

    public static final int mtrl_snackbar_padding_horizontal = 2131166980;

    public static final int mtrl_switch_thumb_elevation = 2131166981;

    public static final int mtrl_textinput_box_corner_radius_medium = 2131166982;

    public static final int mtrl_textinput_box_corner_radius_small = 2131166983;

    public static final int mtrl_textinput_box_label_cutout_padding = 2131166984;

    public static final int mtrl_textinput_box_stroke_width_default = 2131166985;

    public static final int mtrl_textinput_box_stroke_width_focused = 2131166986;

    public static final int mtrl_textinput_counter_margin_start = 2131166987;

    public static final int mtrl_textinput_end_icon_margin_start = 2131166988;

    public static final int mtrl_textinput_outline_box_expanded_padding = 2131166989;

    public static final int mtrl_textinput_start_icon_margin_end = 2131166990;

    public static final int mtrl_toolbar_default_height = 2131166991;

    public static final int mtrl_tooltip_arrowSize = 2131166992;

    public static final int mtrl_tooltip_cornerSize = 2131166993;

    public static final int mtrl_tooltip_minHeight = 2131166994;

    public static final int mtrl_tooltip_minWidth = 2131166995;

    public static final int mtrl_tooltip_padding = 2131166996;

    public static final int mtrl_transition_shared_axis_slide_distance = 2131166997;

    /**
     * my_op_id_container_height at 2131166998 ends a run. The next field skips two values.
     */
    public static final int my_op_id_container_height = 2131166998;

    /**
     * 2131167001 skips 2131166999 and 2131167000. Like its neighbours in the non_aadhaar group, it
     * has no btr_ twin in this class.
     */
    public static final int non_aadhaar_personal_detail_btn_height = 2131167001;

    public static final int non_aadhaar_personal_detail_btn_width = 2131167002;

    public static final int non_aadhaar_personal_detail_et_width = 2131167003;

    public static final int non_aadhaar_personal_detail_et_width2 = 2131167004;

    public static final int non_aadhaar_personal_detail_margin_left = 2131167005;

    public static final int non_aadhaar_personal_detail_margin_top = 2131167006;

    public static final int non_aadhaar_personal_detail_spinner_width = 2131167007;

    public static final int non_aadhaar_personal_detail_textsize = 2131167008;

    /**
     * 2131167010 skips 2131167009.
     */
    public static final int notification_action_icon_size = 2131167010;

    public static final int notification_action_text_size = 2131167011;

    public static final int notification_big_circle_margin = 2131167012;

    public static final int notification_content_margin_start = 2131167013;

    public static final int notification_large_icon_height = 2131167014;

    public static final int notification_large_icon_width = 2131167015;

    public static final int notification_main_column_padding_top = 2131167016;

    public static final int notification_media_narrow_margin = 2131167017;

    public static final int notification_right_icon_size = 2131167018;

    public static final int notification_right_side_padding_top = 2131167019;

    public static final int notification_small_icon_background_padding = 2131167020;

    public static final int notification_small_icon_size_as_large = 2131167021;

    public static final int notification_subtext_size = 2131167022;

    public static final int notification_top_pad = 2131167023;

    public static final int notification_top_pad_large_text = 2131167024;

    public static final int open_account_card_margin_top = 2131167025;

    public static final int open_account_deposit_amount_height = 2131167026;

    public static final int open_account_deposit_amount_width = 2131167027;

    public static final int open_account_header_text_size = 2131167028;

    public static final int open_account_margin_bottom = 2131167029;

    public static final int open_account_margin_left = 2131167030;

    public static final int open_account_margin_right = 2131167031;

    public static final int open_account_margin_top = 2131167032;

    public static final int open_account_spinner_height = 2131167033;

    public static final int open_account_strength_height = 2131167034;

    public static final int open_account_strength_width = 2131167035;

    public static final int open_account_submit_amount_height = 2131167036;

    public static final int open_account_submit_amount_width = 2131167037;

    public static final int open_account_text_hint_size = 2131167038;

    public static final int open_account_text_size = 2131167039;

    public static final int open_account_thumb_height = 2131167040;

    public static final int open_account_thumb_width = 2131167041;

    /**
     * 2131167048 skips 2131167042 to 2131167047.
     */
    public static final int personal_detail_text_size = 2131167048;

    public static final int personal_detail_top_margin = 2131167049;

    public static final int picture_btn_top_margin = 2131167050;

    public static final int picture_label_top_margin = 2131167051;

    public static final int picture_section_left_margin = 2131167052;

    /**
     * 2131167061 skips 2131167053 to 2131167060.
     */
    public static final int plus_btn_width = 2131167061;

    public static final int plus_margin = 2131167062;

    public static final int poaField_et_width = 2131167063;

    public static final int poaField_idFrontPicField_height = 2131167064;

    public static final int poaField_idFrontPicField_width = 2131167065;

    public static final int poaField_textViewRefBackSide_left_margin = 2131167066;

    public static final int poaField_text_size = 2131167067;

    /**
     * 2131167077 skips 2131167068 to 2131167076.
     */
    public static final int price_margin_right = 2131167077;

    /**
     * 2131167088 skips 2131167078 to 2131167087.
     */
    public static final int quick_stop_top_margin = 2131167088;

    public static final int radio_btn_label_left_margin = 2131167089;

    /**
     * 2131167091 skips 2131167090.
     */
    public static final int re_enter_right_margin = 2131167091;

    /**
     * 2131167110 skips 2131167092 to 2131167109.
     */
    public static final int red_card_height = 2131167110;

    public static final int red_card_width = 2131167111;

    public static final int red_text = 2131167112;

    public static final int retailer_pin_button_height = 2131167113;

    public static final int retailer_pin_button_width = 2131167114;

    public static final int retailer_pin_edit_text_size = 2131167115;

    /**
     * 2131167117 skips 2131167116.
     */
    public static final int rl_aadhaar_layout_bottom_margin = 2131167117;

    public static final int rl_aadhaar_layout_height = 2131167118;

    public static final int rl_aadhaar_layout_left_margin = 2131167119;

    public static final int rl_aadhaar_layout_right_margin = 2131167120;

    public static final int rl_aadhaar_layout_top_margin = 2131167121;

    public static final int rl_aadhaar_layout_width = 2131167122;

    public static final int rl_aadhaar_text_size = 2131167123;

    public static final int rl_customer_details_textinput_inner_width = 2131167124;

    public static final int rl_customer_details_textinput_width = 2131167125;

    public static final int rl_non_aadhaar_layout_bottom_margin = 2131167126;

    public static final int rl_non_aadhaar_layout_left_margin = 2131167127;

    public static final int rl_non_aadhaar_layout_right_margin = 2131167128;

    public static final int rl_non_aadhaar_layout_top_margin = 2131167129;

    public static final int scan_btn_customer_width = 2131167130;

    public static final int scan_btn_width = 2131167131;

    public static final int screen_padding = 2131167132;

    /**
     * 2131167136 skips 2131167133 to 2131167135. The size_ names follow character order, not
     * numeric order, so size_9_dp comes after size_18_dp.
     */
    public static final int size_14_dp = 2131167136;

    public static final int size_16_dp = 2131167137;

    public static final int size_18_dp = 2131167138;

    public static final int size_9_dp = 2131167139;

    public static final int size_extra_small = 2131167140;

    public static final int size_home_text = 2131167141;

    public static final int size_large = 2131167142;

    public static final int size_medium = 2131167143;

    public static final int size_small = 2131167144;

    /**
     * 2131167146 skips 2131167145, between size_small and size_x_large.
     */
    public static final int size_x_large = 2131167146;

    public static final int size_xx_small = 2131167147;

    /**
     * 2131167149 skips 2131167148.
     */
    public static final int small_left_margin = 2131167149;

    public static final int small_padding = 2131167150;

    /**
     * 2131167171 skips 20 values, 2131167151 to 2131167170.
     */
    public static final int store_details_margin_left = 2131167171;

    public static final int store_details_margin_left_btn = 2131167172;

    public static final int store_details_margin_top = 2131167173;

    public static final int store_details_margin_top_btn = 2131167174;

    public static final int store_details_margin_top_et = 2131167175;

    public static final int store_details_text_size = 2131167176;

    public static final int store_details_width = 2131167177;

    /**
     * 2131167180 skips 2131167178 and 2131167179.
     */
    public static final int submitButtonHeight = 2131167180;

    /**
     * submitButtonWidth is two above submitButtonHeight, at 2131167182, with 2131167181 skipped.
     * Their btr_ twins are adjacent, at 2131166166 and 2131166167.
     */
    public static final int submitButtonWidth = 2131167182;

    /**
     * 2131167184 skips 2131167183. "submit" comes before "subtitle" because 'm' is below 't'.
     */
    public static final int subtitle_corner_radius = 2131167184;

    public static final int subtitle_outline_width = 2131167185;

    public static final int subtitle_shadow_offset = 2131167186;

    public static final int subtitle_shadow_radius = 2131167187;

    public static final int summary_image_height = 2131167188;

    public static final int summary_image_width = 2131167189;

    public static final int svg_icon_width_height = 2131167190;

    /**
     * 2131167194 skips 2131167191 to 2131167193. This unprefixed field is a compile-time constant,
     * while btr_tariff_dialog_height is a blank final set in the static block, so only this one
     * can serve as a constant expression.
     */
    public static final int tariff_dialog_height = 2131167194;

    public static final int tariff_dialog_padding = 2131167195;

    /**
     * tariff_dialog_width is a compile-time constant at 2131167196. Its btr_ twin gets 2131166171
     * only when the static block runs.
     */
    public static final int tariff_dialog_width = 2131167196;

    public static final int tariff_font_size = 2131167197;

    public static final int tariff_item_margin = 2131167198;

    public static final int tariff_item_name_height = 2131167199;

    public static final int tariff_item_name_margin_right = 2131167200;

    /**
     * 2131167202 skips 2131167201.
     */
    public static final int tariff_item_padding = 2131167202;

    /**
     * 2131167204 skips 2131167203.
     */
    public static final int tariff_item_unit_scale_width = 2131167204;

    public static final int tariff_item_unit_width = 2131167205;

    public static final int tariff_item_width = 2131167206;

    public static final int tariff_title_text_size = 2131167207;

    public static final int tariff_title_width = 2131167208;

    public static final int test_dimen = 2131167209;

    /**
     * test_mtrl_calendar_day_cornerSize comes after test_dimen because 'm' is above 'd', and
     * before the test_navigation_bar_ fields because 'm' is below 'n'.
     */
    public static final int test_mtrl_calendar_day_cornerSize = 2131167210;

    public static final int test_navigation_bar_active_item_max_width = 2131167211;

    public static final int test_navigation_bar_active_item_min_width = 2131167212;

    public static final int test_navigation_bar_active_text_size = 2131167213;

    public static final int test_navigation_bar_elevation = 2131167214;

    public static final int test_navigation_bar_height = 2131167215;

    public static final int test_navigation_bar_icon_size = 2131167216;

    public static final int test_navigation_bar_item_max_width = 2131167217;

    public static final int test_navigation_bar_item_min_width = 2131167218;

    public static final int test_navigation_bar_label_padding = 2131167219;

    public static final int test_navigation_bar_shadow_height = 2131167220;

    public static final int test_navigation_bar_text_size = 2131167221;

    public static final int text2_top_margin = 2131167222;

    /**
     * 2131167226 skips 2131167223 to 2131167225.
     */
    public static final int text_field_left_margin = 2131167226;

    /**
     * 2131167228 skips 2131167227.
     */
    public static final int text_layout_top_margin = 2131167228;

    /**
     * 2131167250 skips 21 values, 2131167229 to 2131167249.
     */
    public static final int text_top_margin = 2131167250;

    public static final int title1_text = 2131167251;

    public static final int title2_text = 2131167252;

    public static final int tooltip_corner_radius = 2131167253;

    public static final int tooltip_horizontal_padding = 2131167254;

    public static final int tooltip_margin = 2131167255;

    public static final int tooltip_precise_anchor_extra_offset = 2131167256;

    public static final int tooltip_precise_anchor_threshold = 2131167257;

    public static final int tooltip_vertical_padding = 2131167258;

    public static final int tooltip_y_offset_non_touch = 2131167259;

    public static final int tooltip_y_offset_touch = 2131167260;

    /**
     * 2131167263 skips 2131167261 and 2131167262.
     */
    public static final int tv_editText_textsize = 2131167263;

    public static final int tv_header_below_margin = 2131167264;

    public static final int tv_header_textSize = 2131167265;

    public static final int tv_hint_textsize = 2131167266;

    /**
     * 2131167270 skips 2131167267 to 2131167269.
     */
    public static final int update_user_image_height = 2131167270;

    public static final int update_user_image_width = 2131167271;

    public static final int usage_category_textsize = 2131167272;

    public static final int usage_disp_textsize = 2131167273;

    public static final int usage_drag_height = 2131167274;

    public static final int usage_ic_height = 2131167275;

    public static final int usage_ic_width = 2131167276;

    public static final int usage_item_padding = 2131167277;

    public static final int usage_red_tv_textsize = 2131167278;

    public static final int usage_tv_textsize = 2131167279;

    /**
     * 2131167281 skips 2131167280.
     */
    public static final int white_card_height = 2131167281;

    public static final int white_card_width = 2131167282;

    /**
     * white_text is the highest value in the file, 2131167283, which is 2099 above the first
     * value, 2131165184. Fewer fields than that are declared because of the skipped values.
     */
    public static final int white_text = 2131167283;

    static {
        // Runs once, during class initialisation, and must assign each of the three blank finals
        // exactly once, or the class does not compile. The values 2131166039, 2131166169 and
        // 2131166171 fit the +1 sequence at the points where the fields are declared. Because
        // these fields are not compile-time constants, a class that reads them reads them at run
        // time, and the first such read triggers this block.
        btr_conv_column_spacing = 2131166039;
        // 2131166169 lies between btr_svg_icon_width_height (2131166168) and
        // btr_tariff_dialog_padding (2131166170), matching where btr_tariff_dialog_height is
        // declared.
        btr_tariff_dialog_height = 2131166169;
        // 2131166171 lies between btr_tariff_dialog_padding (2131166170) and
        // btr_tariff_item_margin (2131166172), so all three static assignments keep the values
        // rising in declaration order.
        btr_tariff_dialog_width = 2131166171;
    }
}
