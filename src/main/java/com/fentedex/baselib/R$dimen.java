package com.fentedex.baselib;

/**
 * Holds only int constants that name dimension resources, so each value is a resource identifier
 * and not a size. For example, dp_100 is 2131165343, not 100, and it has to go through a Resources
 * lookup such as getDimensionPixelSize to yield pixels. The class is final and cannot be
 * instantiated, so it is used only through its static fields.
 */
public final class R$dimen {
  /**
   * The dp_ fields run from dp_0 = 2131165338 to dp_m_8 = 2131165775, rising by exactly one per
   * line. That makes 2131165775 - 2131165338 + 1 = 438 consecutive identifiers with no gaps.
   */
  public static final int dp_0 = 2131165338;
  
  public static final int dp_0_1 = 2131165339;
  
  public static final int dp_0_5 = 2131165340;
  
  public static final int dp_1 = 2131165341;
  
  /**
   * The order is by name as text, not by numeric size, so dp_10 comes right after dp_1 and is
   * followed by dp_100. The identifiers rise in this text order, so nothing can be worked out from
   * comparing two identifiers numerically.
   */
  public static final int dp_10 = 2131165342;
  
  /**
   * A name holds only its characters. The number in it has no arithmetic tie to the identifier,
   * which is 2131165343 here.
   */
  public static final int dp_100 = 2131165343;
  
  public static final int dp_101 = 2131165344;
  
  public static final int dp_102 = 2131165345;
  
  public static final int dp_103 = 2131165346;
  
  public static final int dp_104 = 2131165347;
  
  public static final int dp_104_5 = 2131165348;
  
  public static final int dp_105 = 2131165349;
  
  public static final int dp_106 = 2131165350;
  
  public static final int dp_107 = 2131165351;
  
  public static final int dp_108 = 2131165352;
  
  public static final int dp_109 = 2131165353;
  
  public static final int dp_11 = 2131165354;
  
  public static final int dp_110 = 2131165355;
  
  public static final int dp_111 = 2131165356;
  
  public static final int dp_112 = 2131165357;
  
  public static final int dp_113 = 2131165358;
  
  public static final int dp_114 = 2131165359;
  
  public static final int dp_115 = 2131165360;
  
  public static final int dp_116 = 2131165361;
  
  public static final int dp_117 = 2131165362;
  
  public static final int dp_118 = 2131165363;
  
  public static final int dp_119 = 2131165364;
  
  public static final int dp_12 = 2131165365;
  
  public static final int dp_120 = 2131165366;
  
  public static final int dp_121 = 2131165367;
  
  public static final int dp_122 = 2131165368;
  
  public static final int dp_123 = 2131165369;
  
  public static final int dp_124 = 2131165370;
  
  public static final int dp_125 = 2131165371;
  
  public static final int dp_126 = 2131165372;
  
  public static final int dp_127 = 2131165373;
  
  public static final int dp_128 = 2131165374;
  
  public static final int dp_129 = 2131165375;
  
  public static final int dp_13 = 2131165376;
  
  public static final int dp_130 = 2131165377;
  
  public static final int dp_131 = 2131165378;
  
  public static final int dp_132 = 2131165379;
  
  public static final int dp_133 = 2131165380;
  
  public static final int dp_134 = 2131165381;
  
  /**
   * Under text ordering, an underscore suffix sorts right after the same name without it, so
   * dp_134_5 sits between dp_134 and dp_135.
   */
  public static final int dp_134_5 = 2131165382;
  
  public static final int dp_135 = 2131165383;
  
  public static final int dp_136 = 2131165384;
  
  public static final int dp_137 = 2131165385;
  
  public static final int dp_138 = 2131165386;
  
  public static final int dp_139 = 2131165387;
  
  public static final int dp_14 = 2131165388;
  
  public static final int dp_140 = 2131165389;
  
  public static final int dp_141 = 2131165390;
  
  public static final int dp_142 = 2131165391;
  
  public static final int dp_143 = 2131165392;
  
  public static final int dp_144 = 2131165393;
  
  public static final int dp_145 = 2131165394;
  
  public static final int dp_146 = 2131165395;
  
  public static final int dp_147 = 2131165396;
  
  public static final int dp_148 = 2131165397;
  
  public static final int dp_149 = 2131165398;
  
  public static final int dp_15 = 2131165399;
  
  public static final int dp_150 = 2131165400;
  
  public static final int dp_151 = 2131165401;
  
  public static final int dp_152 = 2131165402;
  
  public static final int dp_153 = 2131165403;
  
  public static final int dp_154 = 2131165404;
  
  public static final int dp_155 = 2131165405;
  
  public static final int dp_156 = 2131165406;
  
  public static final int dp_157 = 2131165407;
  
  public static final int dp_158 = 2131165408;
  
  public static final int dp_159 = 2131165409;
  
  public static final int dp_16 = 2131165410;
  
  public static final int dp_160 = 2131165411;
  
  public static final int dp_161 = 2131165412;
  
  public static final int dp_162 = 2131165413;
  
  public static final int dp_163 = 2131165414;
  
  public static final int dp_164 = 2131165415;
  
  public static final int dp_165 = 2131165416;
  
  public static final int dp_166 = 2131165417;
  
  public static final int dp_167 = 2131165418;
  
  public static final int dp_168 = 2131165419;
  
  public static final int dp_169 = 2131165420;
  
  public static final int dp_17 = 2131165421;
  
  public static final int dp_170 = 2131165422;
  
  public static final int dp_171 = 2131165423;
  
  public static final int dp_172 = 2131165424;
  
  public static final int dp_173 = 2131165425;
  
  public static final int dp_174 = 2131165426;
  
  public static final int dp_175 = 2131165427;
  
  public static final int dp_176 = 2131165428;
  
  public static final int dp_177 = 2131165429;
  
  public static final int dp_178 = 2131165430;
  
  public static final int dp_179 = 2131165431;
  
  public static final int dp_18 = 2131165432;
  
  public static final int dp_180 = 2131165433;
  
  public static final int dp_181 = 2131165434;
  
  public static final int dp_182 = 2131165435;
  
  public static final int dp_183 = 2131165436;
  
  public static final int dp_184 = 2131165437;
  
  public static final int dp_184_5 = 2131165438;
  
  public static final int dp_185 = 2131165439;
  
  public static final int dp_186 = 2131165440;
  
  public static final int dp_187 = 2131165441;
  
  public static final int dp_188 = 2131165442;
  
  public static final int dp_189 = 2131165443;
  
  public static final int dp_19 = 2131165444;
  
  public static final int dp_190 = 2131165445;
  
  public static final int dp_191 = 2131165446;
  
  public static final int dp_191_25 = 2131165447;
  
  public static final int dp_192 = 2131165448;
  
  public static final int dp_193 = 2131165449;
  
  public static final int dp_194 = 2131165450;
  
  public static final int dp_195 = 2131165451;
  
  public static final int dp_196 = 2131165452;
  
  public static final int dp_197 = 2131165453;
  
  public static final int dp_198 = 2131165454;
  
  public static final int dp_199 = 2131165455;
  
  /**
   * Text ordering puts dp_1_5 after dp_199, far from dp_1. It still takes the next value,
   * 2131165456, in the unbroken run.
   */
  public static final int dp_1_5 = 2131165456;
  
  public static final int dp_2 = 2131165457;
  
  public static final int dp_20 = 2131165458;
  
  public static final int dp_200 = 2131165459;
  
  public static final int dp_201 = 2131165460;
  
  public static final int dp_202 = 2131165461;
  
  public static final int dp_202_5 = 2131165462;
  
  public static final int dp_203 = 2131165463;
  
  public static final int dp_204 = 2131165464;
  
  public static final int dp_205 = 2131165465;
  
  public static final int dp_206 = 2131165466;
  
  public static final int dp_207 = 2131165467;
  
  public static final int dp_208 = 2131165468;
  
  public static final int dp_209 = 2131165469;
  
  public static final int dp_21 = 2131165470;
  
  public static final int dp_210 = 2131165471;
  
  public static final int dp_211 = 2131165472;
  
  public static final int dp_212 = 2131165473;
  
  public static final int dp_213 = 2131165474;
  
  public static final int dp_214 = 2131165475;
  
  public static final int dp_215 = 2131165476;
  
  public static final int dp_216 = 2131165477;
  
  public static final int dp_217 = 2131165478;
  
  public static final int dp_218 = 2131165479;
  
  public static final int dp_219 = 2131165480;
  
  public static final int dp_22 = 2131165481;
  
  public static final int dp_220 = 2131165482;
  
  public static final int dp_221 = 2131165483;
  
  public static final int dp_222 = 2131165484;
  
  public static final int dp_223 = 2131165485;
  
  public static final int dp_224 = 2131165486;
  
  public static final int dp_225 = 2131165487;
  
  public static final int dp_226 = 2131165488;
  
  public static final int dp_227 = 2131165489;
  
  public static final int dp_228 = 2131165490;
  
  public static final int dp_229 = 2131165491;
  
  public static final int dp_23 = 2131165492;
  
  public static final int dp_230 = 2131165493;
  
  public static final int dp_231 = 2131165494;
  
  public static final int dp_232 = 2131165495;
  
  public static final int dp_233 = 2131165496;
  
  public static final int dp_234 = 2131165497;
  
  public static final int dp_235 = 2131165498;
  
  public static final int dp_236 = 2131165499;
  
  public static final int dp_237 = 2131165500;
  
  public static final int dp_238 = 2131165501;
  
  public static final int dp_239 = 2131165502;
  
  public static final int dp_24 = 2131165503;
  
  public static final int dp_240 = 2131165504;
  
  public static final int dp_241 = 2131165505;
  
  public static final int dp_242 = 2131165506;
  
  public static final int dp_243 = 2131165507;
  
  public static final int dp_244 = 2131165508;
  
  public static final int dp_245 = 2131165509;
  
  public static final int dp_246 = 2131165510;
  
  public static final int dp_247 = 2131165511;
  
  public static final int dp_248 = 2131165512;
  
  public static final int dp_249 = 2131165513;
  
  public static final int dp_25 = 2131165514;
  
  public static final int dp_250 = 2131165515;
  
  public static final int dp_251 = 2131165516;
  
  public static final int dp_252 = 2131165517;
  
  public static final int dp_253 = 2131165518;
  
  public static final int dp_254 = 2131165519;
  
  public static final int dp_255 = 2131165520;
  
  public static final int dp_256 = 2131165521;
  
  public static final int dp_257 = 2131165522;
  
  public static final int dp_258 = 2131165523;
  
  public static final int dp_259 = 2131165524;
  
  public static final int dp_26 = 2131165525;
  
  public static final int dp_260 = 2131165526;
  
  public static final int dp_261 = 2131165527;
  
  public static final int dp_262 = 2131165528;
  
  public static final int dp_263 = 2131165529;
  
  public static final int dp_264 = 2131165530;
  
  public static final int dp_265 = 2131165531;
  
  public static final int dp_266 = 2131165532;
  
  public static final int dp_267 = 2131165533;
  
  public static final int dp_268 = 2131165534;
  
  public static final int dp_269 = 2131165535;
  
  public static final int dp_27 = 2131165536;
  
  public static final int dp_270 = 2131165537;
  
  public static final int dp_271 = 2131165538;
  
  public static final int dp_272 = 2131165539;
  
  public static final int dp_273 = 2131165540;
  
  public static final int dp_274 = 2131165541;
  
  public static final int dp_275 = 2131165542;
  
  public static final int dp_276 = 2131165543;
  
  public static final int dp_277 = 2131165544;
  
  public static final int dp_278 = 2131165545;
  
  public static final int dp_279 = 2131165546;
  
  public static final int dp_28 = 2131165547;
  
  public static final int dp_280 = 2131165548;
  
  public static final int dp_281 = 2131165549;
  
  public static final int dp_282 = 2131165550;
  
  public static final int dp_283 = 2131165551;
  
  public static final int dp_284 = 2131165552;
  
  public static final int dp_285 = 2131165553;
  
  public static final int dp_286 = 2131165554;
  
  public static final int dp_287 = 2131165555;
  
  public static final int dp_288 = 2131165556;
  
  public static final int dp_289 = 2131165557;
  
  public static final int dp_29 = 2131165558;
  
  public static final int dp_290 = 2131165559;
  
  public static final int dp_291 = 2131165560;
  
  public static final int dp_292 = 2131165561;
  
  public static final int dp_293 = 2131165562;
  
  public static final int dp_294 = 2131165563;
  
  public static final int dp_295 = 2131165564;
  
  public static final int dp_296 = 2131165565;
  
  public static final int dp_297 = 2131165566;
  
  public static final int dp_298 = 2131165567;
  
  public static final int dp_299 = 2131165568;
  
  public static final int dp_2_5 = 2131165569;
  
  public static final int dp_3 = 2131165570;
  
  public static final int dp_30 = 2131165571;
  
  public static final int dp_300 = 2131165572;
  
  public static final int dp_301 = 2131165573;
  
  public static final int dp_302 = 2131165574;
  
  public static final int dp_303 = 2131165575;
  
  public static final int dp_304 = 2131165576;
  
  public static final int dp_305 = 2131165577;
  
  public static final int dp_306 = 2131165578;
  
  public static final int dp_307 = 2131165579;
  
  public static final int dp_308 = 2131165580;
  
  public static final int dp_309 = 2131165581;
  
  public static final int dp_31 = 2131165582;
  
  public static final int dp_310 = 2131165583;
  
  public static final int dp_311 = 2131165584;
  
  public static final int dp_312 = 2131165585;
  
  public static final int dp_313 = 2131165586;
  
  public static final int dp_314 = 2131165587;
  
  public static final int dp_315 = 2131165588;
  
  public static final int dp_316 = 2131165589;
  
  public static final int dp_317 = 2131165590;
  
  public static final int dp_318 = 2131165591;
  
  public static final int dp_319 = 2131165592;
  
  public static final int dp_32 = 2131165593;
  
  public static final int dp_320 = 2131165594;
  
  public static final int dp_321 = 2131165595;
  
  public static final int dp_322 = 2131165596;
  
  public static final int dp_323 = 2131165597;
  
  public static final int dp_324 = 2131165598;
  
  public static final int dp_325 = 2131165599;
  
  public static final int dp_326 = 2131165600;
  
  public static final int dp_327 = 2131165601;
  
  public static final int dp_328 = 2131165602;
  
  public static final int dp_329 = 2131165603;
  
  public static final int dp_33 = 2131165604;
  
  public static final int dp_330 = 2131165605;
  
  public static final int dp_331 = 2131165606;
  
  public static final int dp_332 = 2131165607;
  
  public static final int dp_333 = 2131165608;
  
  public static final int dp_334 = 2131165609;
  
  public static final int dp_335 = 2131165610;
  
  public static final int dp_336 = 2131165611;
  
  public static final int dp_337 = 2131165612;
  
  public static final int dp_338 = 2131165613;
  
  public static final int dp_339 = 2131165614;
  
  public static final int dp_34 = 2131165615;
  
  public static final int dp_340 = 2131165616;
  
  public static final int dp_341 = 2131165617;
  
  public static final int dp_342 = 2131165618;
  
  public static final int dp_343 = 2131165619;
  
  public static final int dp_344 = 2131165620;
  
  public static final int dp_345 = 2131165621;
  
  public static final int dp_346 = 2131165622;
  
  public static final int dp_347 = 2131165623;
  
  public static final int dp_348 = 2131165624;
  
  public static final int dp_349 = 2131165625;
  
  public static final int dp_35 = 2131165626;
  
  public static final int dp_350 = 2131165627;
  
  public static final int dp_351 = 2131165628;
  
  public static final int dp_352 = 2131165629;
  
  public static final int dp_353 = 2131165630;
  
  public static final int dp_354 = 2131165631;
  
  public static final int dp_355 = 2131165632;
  
  public static final int dp_356 = 2131165633;
  
  public static final int dp_357 = 2131165634;
  
  public static final int dp_358 = 2131165635;
  
  public static final int dp_359 = 2131165636;
  
  public static final int dp_36 = 2131165637;
  
  /**
   * Above dp_360 the names skip numbers (dp_365, dp_369, dp_370, ...), but the identifiers stay
   * consecutive. A missing name leaves no gap in the values.
   */
  public static final int dp_360 = 2131165638;
  
  public static final int dp_365 = 2131165639;
  
  public static final int dp_369 = 2131165640;
  
  public static final int dp_37 = 2131165641;
  
  public static final int dp_370 = 2131165642;
  
  public static final int dp_38 = 2131165643;
  
  public static final int dp_380 = 2131165644;
  
  public static final int dp_381 = 2131165645;
  
  public static final int dp_388 = 2131165646;
  
  public static final int dp_39 = 2131165647;
  
  public static final int dp_3_5 = 2131165648;
  
  public static final int dp_4 = 2131165649;
  
  public static final int dp_40 = 2131165650;
  
  public static final int dp_400 = 2131165651;
  
  public static final int dp_405 = 2131165652;
  
  public static final int dp_407 = 2131165653;
  
  public static final int dp_408 = 2131165654;
  
  public static final int dp_41 = 2131165655;
  
  public static final int dp_410 = 2131165656;
  
  public static final int dp_414 = 2131165657;
  
  public static final int dp_42 = 2131165658;
  
  public static final int dp_422 = 2131165659;
  
  public static final int dp_424 = 2131165660;
  
  public static final int dp_428 = 2131165661;
  
  public static final int dp_43 = 2131165662;
  
  public static final int dp_430 = 2131165663;
  
  public static final int dp_438 = 2131165664;
  
  public static final int dp_44 = 2131165665;
  
  public static final int dp_440 = 2131165666;
  
  public static final int dp_442 = 2131165667;
  
  public static final int dp_44_5 = 2131165668;
  
  public static final int dp_45 = 2131165669;
  
  public static final int dp_450 = 2131165670;
  
  public static final int dp_46 = 2131165671;
  
  public static final int dp_460 = 2131165672;
  
  public static final int dp_462 = 2131165673;
  
  public static final int dp_47 = 2131165674;
  
  public static final int dp_470 = 2131165675;
  
  public static final int dp_472 = 2131165676;
  
  public static final int dp_48 = 2131165677;
  
  public static final int dp_480 = 2131165678;
  
  public static final int dp_482 = 2131165679;
  
  public static final int dp_49 = 2131165680;
  
  public static final int dp_490 = 2131165681;
  
  public static final int dp_4_4 = 2131165682;
  
  public static final int dp_4_5 = 2131165683;
  
  public static final int dp_5 = 2131165684;
  
  public static final int dp_50 = 2131165685;
  
  public static final int dp_500 = 2131165686;
  
  public static final int dp_51 = 2131165687;
  
  public static final int dp_514 = 2131165688;
  
  public static final int dp_52 = 2131165689;
  
  public static final int dp_522 = 2131165690;
  
  public static final int dp_52_5 = 2131165691;
  
  public static final int dp_53 = 2131165692;
  
  public static final int dp_54 = 2131165693;
  
  public static final int dp_544 = 2131165694;
  
  public static final int dp_55 = 2131165695;
  
  public static final int dp_56 = 2131165696;
  
  public static final int dp_57 = 2131165697;
  
  public static final int dp_58 = 2131165698;
  
  public static final int dp_583 = 2131165699;
  
  public static final int dp_587 = 2131165700;
  
  public static final int dp_59 = 2131165701;
  
  public static final int dp_6 = 2131165702;
  
  public static final int dp_60 = 2131165703;
  
  public static final int dp_600 = 2131165704;
  
  public static final int dp_61 = 2131165705;
  
  public static final int dp_62 = 2131165706;
  
  public static final int dp_63 = 2131165707;
  
  public static final int dp_64 = 2131165708;
  
  public static final int dp_640 = 2131165709;
  
  public static final int dp_65 = 2131165710;
  
  public static final int dp_66 = 2131165711;
  
  public static final int dp_67 = 2131165712;
  
  public static final int dp_68 = 2131165713;
  
  public static final int dp_69 = 2131165714;
  
  public static final int dp_7 = 2131165715;
  
  public static final int dp_70 = 2131165716;
  
  public static final int dp_71 = 2131165717;
  
  public static final int dp_72 = 2131165718;
  
  public static final int dp_720 = 2131165719;
  
  public static final int dp_73 = 2131165720;
  
  public static final int dp_74 = 2131165721;
  
  public static final int dp_75 = 2131165722;
  
  public static final int dp_76 = 2131165723;
  
  public static final int dp_77 = 2131165724;
  
  public static final int dp_78 = 2131165725;
  
  public static final int dp_79 = 2131165726;
  
  public static final int dp_7_5 = 2131165727;
  
  public static final int dp_8 = 2131165728;
  
  public static final int dp_80 = 2131165729;
  
  public static final int dp_81 = 2131165730;
  
  public static final int dp_82 = 2131165731;
  
  public static final int dp_83 = 2131165732;
  
  public static final int dp_84 = 2131165733;
  
  public static final int dp_85 = 2131165734;
  
  public static final int dp_86 = 2131165735;
  
  public static final int dp_87 = 2131165736;
  
  public static final int dp_88 = 2131165737;
  
  public static final int dp_89 = 2131165738;
  
  public static final int dp_9 = 2131165739;
  
  public static final int dp_90 = 2131165740;
  
  public static final int dp_91 = 2131165741;
  
  public static final int dp_92 = 2131165742;
  
  public static final int dp_93 = 2131165743;
  
  public static final int dp_94 = 2131165744;
  
  public static final int dp_95 = 2131165745;
  
  public static final int dp_96 = 2131165746;
  
  public static final int dp_97 = 2131165747;
  
  public static final int dp_98 = 2131165748;
  
  public static final int dp_99 = 2131165749;
  
  /**
   * The dp_m_ names sort after every dp_ name that has a digit after the first underscore, because
   * the letter m sorts after the digits. They continue the same run, from 2131165750 for dp_m_1 to
   * 2131165775 for dp_m_8.
   */
  public static final int dp_m_1 = 2131165750;
  
  public static final int dp_m_10 = 2131165751;
  
  public static final int dp_m_109 = 2131165752;
  
  public static final int dp_m_112 = 2131165753;
  
  public static final int dp_m_12 = 2131165754;
  
  public static final int dp_m_13 = 2131165755;
  
  public static final int dp_m_14 = 2131165756;
  
  public static final int dp_m_16 = 2131165757;
  
  public static final int dp_m_18 = 2131165758;
  
  public static final int dp_m_2 = 2131165759;
  
  public static final int dp_m_20 = 2131165760;
  
  public static final int dp_m_23 = 2131165761;
  
  public static final int dp_m_24 = 2131165762;
  
  public static final int dp_m_28 = 2131165763;
  
  public static final int dp_m_3 = 2131165764;
  
  public static final int dp_m_30 = 2131165765;
  
  public static final int dp_m_35 = 2131165766;
  
  public static final int dp_m_4 = 2131165767;
  
  public static final int dp_m_46 = 2131165768;
  
  public static final int dp_m_5 = 2131165769;
  
  public static final int dp_m_52 = 2131165770;
  
  public static final int dp_m_58 = 2131165771;
  
  public static final int dp_m_6 = 2131165772;
  
  public static final int dp_m_60 = 2131165773;
  
  public static final int dp_m_70 = 2131165774;
  
  public static final int dp_m_8 = 2131165775;
  
  /**
   * This value, 2131165266 (0x7F070052), is lower than dp_0 and sits outside the dp_ run. Its
   * place in the source does not reflect its place among the identifiers.
   */
  public static final int card_common_margin_left = 2131165266;
  
  /**
   * The sp_ fields form a separate run, 2131166463 to 2131166493, which is 31 consecutive
   * identifiers. Their values are not adjacent to the dp_ run, which ends at 2131165775.
   */
  public static final int sp_10 = 2131166463;
  
  public static final int sp_11 = 2131166464;
  
  public static final int sp_12 = 2131166465;
  
  public static final int sp_13 = 2131166466;
  
  public static final int sp_14 = 2131166467;
  
  public static final int sp_15 = 2131166468;
  
  public static final int sp_16 = 2131166469;
  
  public static final int sp_17 = 2131166470;
  
  public static final int sp_18 = 2131166471;
  
  public static final int sp_19 = 2131166472;
  
  public static final int sp_20 = 2131166473;
  
  public static final int sp_21 = 2131166474;
  
  public static final int sp_22 = 2131166475;
  
  public static final int sp_23 = 2131166476;
  
  public static final int sp_24 = 2131166477;
  
  public static final int sp_25 = 2131166478;
  
  public static final int sp_26 = 2131166479;
  
  public static final int sp_28 = 2131166480;
  
  public static final int sp_30 = 2131166481;
  
  public static final int sp_32 = 2131166482;
  
  public static final int sp_34 = 2131166483;
  
  public static final int sp_36 = 2131166484;
  
  public static final int sp_38 = 2131166485;
  
  public static final int sp_40 = 2131166486;
  
  public static final int sp_42 = 2131166487;
  
  public static final int sp_48 = 2131166488;
  
  public static final int sp_53 = 2131166489;
  
  /**
   * Text ordering again: sp_6 through sp_9 come after sp_53 and take the last four values of the
   * sp_ run.
   */
  public static final int sp_6 = 2131166490;
  
  public static final int sp_7 = 2131166491;
  
  public static final int sp_8 = 2131166492;
  
  public static final int sp_9 = 2131166493;
  
  /**
   * The private constructor blocks instances. Callers read the fields statically, as in
   * R$dimen.dp_10.
   */
  private R$dimen() {}
}
